import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Canv extends Canvas implements Runnable{
	/********************************************************************************/
	
	static Graphics gm;
	static int[] opt=new int[4];
	//画面サイズ
	static int c_width;
	static int c_height;
	
	static short screen_state;
	//仮
	static int p_mode,god;
	int move_screen;
	static int screen_x;
	int keyStates=0;
	static int set_x=0;
	
	static boolean bool;
	// 背景画像
	static Image mapimg;
	// ステージ関係変数
	static int[][] map_stat;
	static int map_long; /*ステージ長*/
	
	static int map_cnt;

	//ステージ追加時ここを変更
	static int[] enemy_stat;
	static int[] enemy_timing;
	static int timer_game=0;

	static Player2 player2=new Player2();

	static int[][] shot=new int[40][4];
	static boolean gbMove;
	
	// 復活時のボム数・パワー
	static int setBomb;
	static int setPower;

	static int stage_high=1;

	// 敵画像配列
	static Image[] enemyimg=new Image[22];
	
	//その他処理タイミング調整用変数
	static int sound_stage;
	static int misstime=0;
	static int losstime=0;

	void A_DrawGame(){
		int a=0,x=0,y=0,e=0;
		//タイマー 
		timer_game++;
		//音楽再生
		if(screen_state==7){
			MPlay(sound_stage,true);
		}
		/*プレイヤー処理ここから*/
		//死亡後処理
		if(player2.move!=3&&player2.move!=4){
			if(player2.move==0){
				player2.y-=5;
				player2.d=0;
				if(player2.y<c_height-10*4-2){
					player2.move=3;
				}
			}else if(player2.move==1){
				player2.y-=5;
				player2.d=0;
				if(player2.y<-20){
					StopSound();
					del_img();
					map_cnt++;
					screen_state=10;
					DrawClear();
					return;
				}
			}else if(player2.move==2||player2.move==6){
				losstime=0;
				player2.time=0;
				if(misstime<5){
					if(misstime==0){
						PlayVib();
					}misstime++;
				}else{
					player2.y+=9;
					if(player2.y>c_height+20){
						player2.x=56;
						player2.y=c_height+20;
						player2.rest--;
						if(player2.rest<0){
							player2.move=5;
							// Move 5 counts this from 50 down to 40, so game over comes 10 frames
							// after the last life is lost.
							player2.time=50;
						}else{
							if(player2.move==2){
								player2.move=0;
							}else{
								player2.move=1;
							}
							player2.bomb=setBomb;
							player2.power=setPower;
						}
						misstime=0;
						losstime=0;
					}
				}
			}else if(player2.move==5){
				if(player2.time>0){
					player2.time--;
				}
				if(player2.time<=60-20){
					StopSound();
					bool=false;
					if(stage_high<=map_cnt){
						add_record(0);
					}
					add_record(1);
					p_mode=10;
					screen_state=-4;
					gameScore();
					return;
				}
			}
		}else{
			//プレイヤー操作
			MovePlayer();	
			// Enemy-shot hits are skipped until losstime reaches 15, which gives 15 frames of
			// grace after the player regains control.
			if(losstime<15){
				losstime++;
			}
			if(player2.time>0){
				PlayVib();
				player2.time--;
			}
		}
		/*プレイヤー処理ここまで*/
		//イベント処理
		A_EventStart();
		//弾処理
		MoveShot();		
		//敵機移動
		A_MovePlane();
		//当たり処理
		A_ShotHit();
		//敵弾当たり
		if(losstime>=15){
			if(god==0){
				A_EshotHit();
			}
		}
		//敵当たり
		A_PlaneHit();
		// 背景クリア
		a_fillRect(gm,0,0,c_width,c_height, 0x0);
		//画面スクロール
		if((timer_game>30&&timer_game<60)||(timer_game>30*6&&timer_game<30*7)){
			set_x--;
		}else if((timer_game>30*3&&timer_game<30*4)||(timer_game>30*9&&timer_game<30*10)){
			set_x++;
		}
		/* マップ描画ここから*/					
		for(a=0;a<map_long;a++){
			if(map_cnt!=3&&map_cnt!=11){
				//スクロール処理
				if(-(a-5)*32+timer_game>0 && -(a-4)*32+timer_game<c_height){
					for(x=0;x<4;x++){
						//ステージにより場合分け
						e=0;
						y=0;
						if(map_cnt==1){
							// The tile value is 1-based in a 3-column sheet, so value 5 gives
							// source column 1, row 1 (e=32, y=32).
							e=(map_stat[a][x]-1)%3*32;
							y=(map_stat[a][x]-1)/3*32;
						}else if(map_cnt==3||map_cnt==5||map_cnt==7){
							e=(map_stat[a][x]-1)%4*32;
							y=(map_stat[a][x]-1)/4*32;
						}else if(map_cnt==9||map_cnt==11){
							if(map_stat[a][x]==10){
								// Tiles 10 and 13 animate by stepping through the next two sheet
								// cells, for example 10, 11, 12 on successive frames.
								e=(map_stat[a][x]+timer_game%3);
							}else if(map_stat[a][x]==13){
								e=(map_stat[a][x]+timer_game%3);
							}else{
								e=map_stat[a][x];
							}
							y=(e-1)/3*32;
							e=(e-1)%3*32;
						}
						drawClip(gm, mapimg, x*32, -(a-4)*32+timer_game,
								 e, y, 32, 32, Graphics.TOP|Graphics.LEFT);
					}
				}
				//一部ステージにはボス背景あり
				if(map_cnt!=7&&a==(map_long-2)){
					drawImage(gm,enemyimg[12],screen_x+49,-(a-4)*32+timer_game+16,Graphics.TOP|Graphics.LEFT,true);	
				}
			}else if(map_cnt==3){
				//スクロール処理
				if(-(a-5)*32+timer_game*3>0 && -(a-4)*32+timer_game*3<c_height){
					for(x=0;x<5;x++){
						e=(map_stat[a][x]-1)%5*32;
						y=(map_stat[a][x]-1)/5*32;
						drawClip(gm, mapimg, x*32+set_x, -(a-4)*32+timer_game*3,
								 e, y, 32, 32, Graphics.TOP|Graphics.LEFT);
					}
				}
			}else{
				//スクロール処理
				if(-(a-5)*32+timer_game*3>0 && -(a-4)*32+timer_game*3<c_height){
					for(x=0;x<4;x++){
						e=0;
						if(map_stat[a][x]==10){
							e=(map_stat[a][x]+timer_game%3);
						}else if(map_stat[a][x]==13){
							e=(map_stat[a][x]+timer_game%3);
						}
						y=(e-1)/3*32;
						e=(e-1)%3*32;
						drawClip(gm, mapimg, x*32, -(a-4)*32+timer_game*3,
								 e, y, 32, 32, Graphics.TOP|Graphics.LEFT);
					}
				}
			}
		}
		/* マップ描画ここまで*/
		if(-((map_long-5)*32) + timer_game>=0){
			// Stages with map_cnt%4==2 go to the clear screen without advancing map_cnt. All
			// others advance and show the story.
			if(map_cnt%4!=2){
				StopSound();
				del_img();
				keyStates=0;
				map_cnt++;
				screen_state=11;
				DrawStory();
			}else{
				StopSound();
				del_img();
				screen_state=10;
				DrawClear();
			}
			return;
		}
		//オブジェクト描画
		A_DrawObj(losstime);
		//スコア系
		DrawScore();
	}
	
	
	void B_DrawGame() {
		int a=0,x=0,y=0,e=0;
		// The timer advances only if gbMove was still true from the previous call, so clearing
		// gbMove elsewhere freezes the stage timer for exactly one frame.
		if(gbMove==true){
			timer_game++;
		}
		gbMove=true;
		//音楽再生
		if(screen_state==7){
			MPlay(sound_stage,true);
		}
		/*プレイヤー処理ここから*/
		//死亡後処理
		if(player2.move!=3&&player2.move!=4){
			if(player2.move==0){
				player2.y-=5;
				player2.d=0;
				if(player2.y<c_height-10*4-2){
					player2.move=3;
				}
			}else if(player2.move==1){
				player2.y -= 7;
				player2.d = 0;
				if(player2.y < -20){
					StopSound();
					del_img();
					// Leaving stage 17 skips map_cnt ahead by 3 instead of 1.
					if(map_cnt == 17){
						map_cnt += 3;
					}else{
						map_cnt++;
					}
					screen_state = 10;
					DrawClear();
					return;
				}
			}else if(player2.move==2||player2.move==6){
				losstime=0;
				player2.time=0;
				if(misstime<5){
					if(misstime==0){
						PlayVib();
					}
					misstime++;
				}else{
					player2.y+=9;
					if(player2.y>c_height+20){
						player2.x=56;
						player2.y=c_height+20;
						player2.rest--;
						if(player2.rest<0){
							player2.move=5;
							player2.time=50;
						}else{
							if(player2.move==2){
								player2.move=0;
							}else{
								player2.move=1;
							}
							player2.bomb=setBomb;
							player2.power=setPower;
						}
						misstime=0;
						losstime=0;
					}
				}
			}else if(player2.move==5){
				if(player2.time>0){
					player2.time--;
				}
				if(player2.time<=60-20){
					StopSound();
					bool=false;
					if(stage_high<=map_cnt){
						add_record(0);
					}
					add_record(1);
					p_mode=10;
					screen_state=-4;
					gameScore();
					return;
				}
			}
		}else{
			//プレイヤー操作	
			MovePlayer();	
			if(losstime<15){
				losstime++;
			}
			if(player2.time>0){
				PlayVib();
				player2.time--;
			}
		}
		/*プレイヤー処理ここまで*/
		//イベント処理
		B_EventStart();
		//弾処理
		MoveShot();		
		//敵機移動
		B_MovePlane();
		//ステージ移動判定
		if(move_screen == 100){
			StopSound();
			move_screen = 0;
			del_img();
			keyStates = 0;
			map_cnt++;
			screen_state = 11;
			DrawStory();
			return;
		}
		//当たり処理
		B_ShotHit();
		//敵弾当たり
		if(losstime>=15){
			if(god==0){
				B_EshotHit();
			}
		}
		//敵当たり
		B_PlaneHit();
		if(screen_state == 7){
			
			/* マップ描画ここから*/	
			for(a=0;a<map_long;a++){
			//スクロール処理
				if(-(a-5)*32+timer_game>0 && -(a-4)*32+timer_game<c_height){
					for(x=0;x<4;x++){
						e=(map_stat[a][x]-1)%4*32;
						y=(map_stat[a][x]-1)/4*32;
						drawClip(gm, mapimg, x*32, -(a-4)*32+timer_game,
						 e, y, 32, 32, Graphics.TOP|Graphics.LEFT);
					}
				}
				//一部ステージにはボス背景あり
				if(map_cnt==13){
					if(a==(map_long-2)){
						drawImage(gm,enemyimg[18],33,-(a-4)*32+timer_game+16,Graphics.TOP|Graphics.LEFT);	
					}
				}
			}
		/* マップ描画ここまで*/	
		}
		
		if(-((map_long-5)*32) + timer_game>=0){
			StopSound();
			del_img();
			keyStates=0;
			map_cnt++;
			screen_state=11;
			DrawStory();
			return;
		}
		
		if(screen_state == 7){
			//オブジェクト描画
			B_DrawObj(losstime);
			//スコア系
			DrawScore();
		}
	}	
	
	
	void MovePlayer(){
		int a=0,x=0;
		int b=player2.x;
		// Bits 5 to 8 are diagonals. Each one sets two of the four direction tests, so diagonal
		// movement is 5 on both axes.
		if((keyStates&(1<<1))!=0||(keyStates&(1<<7))!=0||(keyStates&(1<<8))!=0){
			player2.y+=5;
			if(player2.y>c_height-20){
				player2.y=c_height-20;
			}
		}
		if((keyStates&(1<<0))!=0||(keyStates&(1<<5))!=0||(keyStates&(1<<6))!=0){
			player2.y-=5;
			if(player2.y<0){
				player2.y=0;
			}
		}
		if((keyStates&(1<<2))!=0||(keyStates&(1<<5))!=0||(keyStates&(1<<7))!=0){
			player2.x-=5;
			if(player2.x<0){
				player2.x=0;
			}
		}
		if((keyStates&(1<<3))!=0||(keyStates&(1<<6))!=0||(keyStates&(1<<8))!=0){
			player2.x+=5;
			if(player2.x>c_width-16){
				player2.x=c_width-16;
			}
		}
		if(player2.x<b){
			player2.d=1;
		}else if(player2.x>b){
			player2.d=2;
		}else{
			player2.d=0;
		}
		//ショット処理　仮
		if(((keyStates&(1<<4))!=0)|(opt[0]==1)){
			if(player2.shotwait==0&&player2.time==0){
				if(player2.power==1||player2.power==2){
					for(a=0;a<40;a++){
						if(shot[a][0]==0){
							shot[a][1]=player2.x+5;
							shot[a][2]=player2.y;
							shot[a][0]=player2.power;
							//ショット番号を1に
							shot[a][3]=1;
							break;
						}
					}
					// shotwait is decremented later in this same call, so a value of 2 fires every
					// 2nd frame and a value of 4 fires every 4th frame.
					player2.shotwait=2;
				}else if(player2.power==3|player2.power==4){
					// Shots take free slots from the 40-slot pool in order. With too few free
					// slots, the spread is partial or missing, but the wait is still set.
					for(x=0,a = 0;a<40;a++){
						if(shot[a][0]==0){
							if(x==0){
								shot[a][1]=player2.x+5;
								shot[a][2]=player2.y;
								shot[a][0]=player2.power;
								//ショット番号を1に
								shot[a][3]=1;
								x++;
							}else if(x==1){
								shot[a][1]=player2.x+3;
								shot[a][2]=player2.y;
								shot[a][0]=player2.power;
								//ショット番号を2に
								shot[a][3]=2;
								x++;
							}else if(x==2){
								shot[a][1]=player2.x+8;
								shot[a][2]=player2.y;
								shot[a][0]=player2.power;
								//ショット番号を3に
								shot[a][3]=3;
								x++;
								break;
							}
						}
					}
					player2.shotwait=4;
				}
			}
		}
		//残りカウンタ
		//ショット間隔カウンタ
		if(player2.shotwait>0){
			player2.shotwait--;
		}
		//貫通弾カウンタ
		if(player2.penetwait>0){
			player2.penetwait--;
		}
		//ボムカウンタ
		if(player2.bombwait>0){
			player2.bombwait--;
		}
	}
	//イベント処理
	void A_EventStart(){
		// enemy_timing must be sorted ascending, because the scan stops at the first entry still
		// in the future. Entries sharing a frame value all fire on that frame.
		for(int a=0;a<enemy_timing.length;a++){
			if(timer_game==enemy_timing[a]){
				A_EnemyStart(enemy_stat[a]);
			}else if(timer_game<enemy_timing[a]){
				return;
			}
		}
	}
	
	// イベント処理
	void B_EventStart(){
		// Same rule as A_EventStart: enemy_timing must be ascending or later entries are never
		// reached.
		for(int a=0;a<enemy_timing.length;a++){
			if(timer_game==enemy_timing[a]){
				B_EnemyStart(enemy_stat[a]);
			}else if(timer_game<enemy_timing[a]){
				return;
			}
		}
	}
}
