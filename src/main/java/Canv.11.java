import javax.microedition.lcdui.Canvas;

class Canv extends Canvas implements Runnable{
	static int timer_game=0;
	static int map_cnt;
	static Player2 player2 =new Player2();
	static int[][] shot=new int[40][4];	
	static int[][]e_shot=new int[80][4];	
	static int[][]plane=new int[35][7];
	static int score;
	static int bossBonus;
	static int gameMode;
	static int gift;
	static int now_gift;
	static final int[] GIFT_NUM={1,2,4,8,16,32,64,128,256};
	static int trampCnt;
	static int[][]hitArea=null;
	static int[]enemyPoint=null;

	/**
	 * Takes the first free row of 80; when all are in use the shot is dropped. Column 0 is the
	 * type, 0 meaning free.
	 */
	void enemyShot(int x,int y,int shotNumber){
		for(int i=0;i<80;i++){
			if(e_shot[i][0]==0){
				e_shot[i][1]=x;//x
				e_shot[i][2]=y;//y
				e_shot[i][0]=shotNumber;
				e_shot[i][3]=setShot(x,y);//direction toward player2
				break;
			}
		}
	}

	void enemyShot(int x,int y,int shotNumber,int rotation){
		for(int i=0;i<80;i++){
			if(e_shot[i][0]==0){
				e_shot[i][1]=x;//x
				e_shot[i][2]=y;//y
				e_shot[i][0]=shotNumber;
				e_shot[i][3]=rotation;
				break;
			}
		}
	}

	//returns one of 16 directions (0-15) pointing from (x,y) toward player2
	int setShot(int x,int y){
		// Aims at player2 offset by (8,10). Directions run clockwise with 0 up, 4 right, 8 down,
		// 12 left; e.g. dx=10, dy=40 fails both 0.2 tests and passes 1000<=2680, giving 7.
		int dx=player2.x+8-x;
		int dy=player2.y+10-y;
		// A ratio under 0.2 picks an axis direction, under 0.67 its neighbour, otherwise the
		// diagonal. dx=dy=0 gives 8.
		if(dx>=0&&dy>=0){
			if(dx*100<=dy*20){
				return 8;
			}
			if(dy*100<=dx*20){
				return 4;
			}
			if(dx*100<=dy*67){
				return 7;
			}
			if(dy*100<=dx*67){
				return 5;
			}
			return 6;
		}
		if(dx>=0&&dy<=0){
			int ady=dy*-1;
			if(dx*100<=ady*20){
				return 0;
			}
			if(ady*100<=dx*20){
				return 4;
			}
			if(dx*100<=ady*67){
				return 1;
			}
			if(ady*100<=dx*67){
				return 3;
			}
			return 2;
		}
		if(dx<=0&&dy<=0){
			int adx=dx*-1;
			int ady=dy*-1;
			if(adx*100<=ady*20){
				return 0;
			}
			if(ady*100<=adx*20){
				return 12;
			}
			if(adx*100<=ady*67){
				return 15;
			}
			if(ady*100<=adx*67){
				return 13;
			}
			return 14;
		}
		int adx=dx*-1;
		if(adx*100<=dy*20){
			return 8;
		}
		if(dy*100<=adx*20){
			return 12;
		}
		if(adx*100<=dy*67){
			return 9;
		}
		if(dy*100<=adx*67){
			return 11;
		}
		return 10;
	}

	/**
	 * Type 5 and 6 shots are always tested, normal shots only while column 3 is below 4. Only
	 * types below 20 are hit; killed enemies become 20 or more.
	 */
	void A_ShotHit(){
		for(int i=0;i<40;i++){
			if(shot[i][0]!=0){
				if(shot[i][0]==5||shot[i][0]==6||(shot[i][0]<5&&shot[i][3]<4)){
					for(int j=0;j<35;j++){
						if(plane[j][0]!=0){
							if(plane[j][0]<20){
								A_ShotCheck(i,j);
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Shot boxes: types below 5 span 4x16, type 5 26x26, type 6 19x39.
	 */
	void A_ShotCheck(int i,int j){
		int leftX,leftY,rightX,rightY;
		if(shot[i][0]<5){
			leftX=shot[i][1];leftY=shot[i][2]+4;
			rightX=shot[i][1]+4;rightY=shot[i][2]+20;
		}else if(shot[i][0]==5){
			leftX=shot[i][1]+2;leftY=shot[i][2]+2;
			rightX=shot[i][1]+28;rightY=shot[i][2]+28;
		}else{
			leftX=shot[i][1]+1;leftY=shot[i][2]+1;
			rightX=shot[i][1]+20;rightY=shot[i][2]+40;
		}
		// hitArea is indexed by type minus one, while enemyPoint below is indexed by the type
		// itself.
		int hLX=plane[j][1]+hitArea[plane[j][0]-1][0],hLY=plane[j][2]+hitArea[plane[j][0]-1][1],
		hRX=plane[j][1]+hitArea[plane[j][0]-1][2],hRY=plane[j][2]+hitArea[plane[j][0]-1][3];

		// Only nine sample points of the shot box (corners, edge midpoints, centre) are tested
		// against the enemy box, not full rectangle overlap.
		if((leftX>=hLX&&leftX<=hRX&&leftY>=hLY&&leftY<=hRY)||
		(rightX>=hLX&&rightX<=hRX&&leftY>=hLY&&leftY<=hRY)||
		((leftX+rightX)/2>=hLX&&(leftX+rightX)/2<=hRX&&leftY>=hLY&&leftY<=hRY)||
		((leftX+rightX)/2>=hLX&&(leftX+rightX)/2<=hRX&&rightY>=hLY&&rightY<=hRY)||
		((leftX+rightX)/2>=hLX&&(leftX+rightX)/2<=hRX&&(leftY+rightY)/2>=hLY&&(leftY+rightY)/2<=hRY)||
		(leftX>=hLX&&leftX<=hRX&&(leftY+rightY)/2>=hLY&&(leftY+rightY)/2<=hRY)||
		(rightX>=hLX&&rightX<=hRX&&(leftY+rightY)/2>=hLY&&(leftY+rightY)/2<=hRY)||
		(leftX>=hLX&&leftX<=hRX&&rightY>=hLY&&rightY<=hRY)||
		(rightX>=hLX&&rightX<=hRX&&rightY>=hLY&&rightY<=hRY)){
			// Even types lose 2 health per hit, odd types 1.
			if(plane[j][0]%2==0){
				plane[j][4]=plane[j][4]-2;
			}else{
				plane[j][4]--;
			}
			if(plane[j][4]<=0){
				// On a kill a normal shot is freed, type 6 gets column 3 set to 1, and type 5 is
				// left as is, so it can still hit other enemies.
				if(shot[i][0]<5){
					shot[i][3]=0;
					shot[i][0]=0;
				}else if(shot[i][0]==6){
					shot[i][3]=1;
				}
				
				score=score+enemyPoint[plane[j][0]];
				// Drops take the first free row; when all 35 rows are in use nothing is spawned.
				if((map_cnt==1&&plane[j][0]==1)||(map_cnt==5&&(plane[j][0]==9||plane[j][0]==7||plane[j][0]==13))||(map_cnt==9&&(plane[j][0]==1||plane[j][0]==5))){
					for(int k=0;k<35;k++){
						if(plane[k][0]==0){
							plane[k][1]=plane[j][1];
							plane[k][2]=plane[j][2];
							plane[k][0]=40;
							plane[k][5]=0;
							plane[k][3]=2;
							plane[k][6]=2;
							break;
						}
					}
				}else if((map_cnt==1&&plane[j][0]==7)||(map_cnt==5&&plane[j][0]==1)||(map_cnt==9&&plane[j][0]==13)){
					for(int k=0;k<35;k++){
						if(plane[k][0]==0){
							plane[k][1]=plane[j][1];
							plane[k][2]=plane[j][2];
							plane[k][0]=41;
							plane[k][5]=0;
							plane[k][3]=2;
							plane[k][6]=2;
							break;
						}
					}
				}
				if((map_cnt!=9&&(plane[j][0]==7||plane[j][0]==9||plane[j][0]==4))||(map_cnt==9&&plane[j][0]==5)){
					for(int k=0;k<35;k++){
						if(plane[k][0]==0){
							plane[k][1]=plane[j][1];
							plane[k][2]=plane[j][2];
							plane[k][6]=1;
							if(plane[j][0]==7){
								plane[k][0]=30;
							}else if(plane[j][0]==9){
								plane[k][0]=32;
							}else if(plane[j][0]==4){
								plane[k][0]=31;
							}else if(plane[j][0]==5){
								plane[k][0]=33;
							}
							
							break;
						}
					}
				}
					if(plane[j][0]==10||plane[j][0]==11||plane[j][0]==12){//boss destroyed
						// The bonus shrinks as column 5 grows, e.g. 120 gives (300-120)*100=18000;
						// at 300 or more bossBonus keeps its previous value.
						if(plane[j][5]<300){
							bossBonus=(300-plane[j][5])*100;
						}
						if(gameMode==1){
							if(plane[j][0]==10){
								// gift gains the bit only once, but now_gift adds it on every such
								// kill.
								if((gift&GIFT_NUM[3])==0){
									gift=gift+GIFT_NUM[3];
								}
								now_gift=now_gift+GIFT_NUM[3];
							}else if(plane[j][0]==11){
								if((gift&GIFT_NUM[4])==0){
									gift=gift+GIFT_NUM[4];
								}
								now_gift=now_gift+GIFT_NUM[4];
							}else if(plane[j][0]==12){
								if((gift&GIFT_NUM[5])==0){
									gift=gift+GIFT_NUM[5];
								}
								now_gift=now_gift+GIFT_NUM[5];
							}
						}
						// The type is overwritten only after every check above has read the old
						// value; the new type of 20 or more also keeps the wreck out of
						// A_ShotHit's below-20 filter.
						plane[j][0]=26;
						player2.bombwait=15;
					}else if(plane[j][0]==7||plane[j][0]==5||plane[j][0]==9){
						plane[j][0]=23;
					}else{
						plane[j][0]=20;
					}
				plane[j][6]=3;
			}else{
				if(shot[i][0]<5){
					// Marks a normal shot as spent so the below-4 test skips it from now on.
					shot[i][3]=4;
				}else if(shot[i][0]==6){
					shot[i][3]=1;
				}
				// A boss breaks in two stages, below 100 health at stage 0 and below 50 at stage
				// 1; incrementing column 3 makes each stage fire only once.
				if((plane[j][0]==10||plane[j][0]==11||plane[j][0]==12)&&((plane[j][4]<50&&plane[j][3]==1)||plane[j][4]<100&&plane[j][3]==0)){
					int bomb_x=0,bomb_y=0;
					if(plane[j][0]==10){
						if(plane[j][3]==0){
							bomb_x=11;bomb_y=17;
						}else{
							bomb_x=60;bomb_y=17;
						}
					}else if(plane[j][0]==11){
						if(plane[j][3]==0){
							bomb_x=27;bomb_y=22;
						}else{
							bomb_x=65;bomb_y=22;
						}
					}else if(plane[j][0]==12){
						if(plane[j][3]==0){
							bomb_x=20;bomb_y=13;
						}else{
							bomb_x=73;bomb_y=13;
						}
					}
					int k=0;
					plane[j][3]++;
					while(k<35){
						if(plane[k][0]==0){
							plane[k][1]=plane[j][1]+bomb_x;
							plane[k][2]=plane[j][2]+bomb_y;
							plane[k][0]=40;
							plane[k][5]=0;
							plane[k][3]=2;
							plane[k][6]=2;
							break;
						}
						k++;
					}
					k=0;
					while(k<35){
						if(plane[k][0]==0){
							plane[k][1]=plane[j][1]+bomb_x;
							plane[k][2]=plane[j][2]+bomb_y;
							plane[k][0]=23;
							plane[k][5]=0;
							plane[k][3]=0;
							plane[k][6]=3;
							break;
						}
						k++;
					}
				}
			}
		}

	}

	/**
	 * Same as A_ShotHit, but live types reach 29 and killed enemies become 30 or more.
	 */
	void B_ShotHit(){
		for(int i=0;i<40;i++){
			if(shot[i][0]!=0){
				if(shot[i][0]==5||shot[i][0]==6||(shot[i][0]<5&&shot[i][3]<4)){
					for(int j=0;j<35;j++){
						if(plane[j][0]!=0){
							if(plane[j][0]<30){
								B_ShotCheck(i,j);
							}
						}
					}
				}
			}
		}
	}
	void B_ShotCheck(int i,int j){
		int leftX,leftY,rightX,rightY;
		if(shot[i][0]<5){
			leftX=shot[i][1];leftY=shot[i][2]+4;
			rightX=shot[i][1]+4;rightY=shot[i][2]+20;
		}else if(shot[i][0]==5){
			leftX=shot[i][1]+2;leftY=shot[i][2]+2;
			rightX=shot[i][1]+28;rightY=shot[i][2]+28;
		}else{
			leftX=shot[i][1]+1;leftY=shot[i][2]+1;
			rightX=shot[i][1]+20;rightY=shot[i][2]+40;
		}
		int hLX=plane[j][1]+hitArea[plane[j][0]-1][0],hLY=plane[j][2]+hitArea[plane[j][0]-1][1],
		hRX=plane[j][1]+hitArea[plane[j][0]-1][2],hRY=plane[j][2]+hitArea[plane[j][0]-1][3];

		if((leftX>=hLX&&leftX<=hRX&&leftY>=hLY&&leftY<=hRY)||
		(rightX>=hLX&&rightX<=hRX&&leftY>=hLY&&leftY<=hRY)||
		((leftX+rightX)/2>=hLX&&(leftX+rightX)/2<=hRX&&leftY>=hLY&&leftY<=hRY)||
		((leftX+rightX)/2>=hLX&&(leftX+rightX)/2<=hRX&&rightY>=hLY&&rightY<=hRY)||
		((leftX+rightX)/2>=hLX&&(leftX+rightX)/2<=hRX&&(leftY+rightY)/2>=hLY&&(leftY+rightY)/2<=hRY)||
		(leftX>=hLX&&leftX<=hRX&&(leftY+rightY)/2>=hLY&&(leftY+rightY)/2<=hRY)||
		(rightX>=hLX&&rightX<=hRX&&(leftY+rightY)/2>=hLY&&(leftY+rightY)/2<=hRY)||
		(leftX>=hLX&&leftX<=hRX&&rightY>=hLY&&rightY<=hRY)||
		(rightX>=hLX&&rightX<=hRX&&rightY>=hLY&&rightY<=hRY)){
			if(plane[j][0]%2==0){
				plane[j][4]=plane[j][4]-2;
			}else{
				plane[j][4]--;
			}
			if(plane[j][4]<=0){
				if(shot[i][0]<5){
					shot[i][3]=0;
					shot[i][0]=0;
				}else if(shot[i][0]==6){
					shot[i][3]=1;
				}
				// Score here is scaled by gameMode+1.
				score=score+enemyPoint[plane[j][0]]*(gameMode+1);
				if((map_cnt==13&&(plane[j][0]==1||plane[j][0]==5||plane[j][0]==17))||(map_cnt==15&&plane[j][0]==20&&plane[j][3]!=1)||(map_cnt==17&&((plane[j][0]==11&&plane[j][3]!=1)||(plane[j][0]==14&&plane[j][3]==1)||plane[j][0]==16))||(map_cnt==21&&plane[j][0]==13&&plane[j][3]==1)){
					for(int k=0;k<35;k++){
						if(plane[k][0]==0){
							plane[k][1]=plane[j][1];
							plane[k][2]=plane[j][2];
							plane[k][0]=50;
							plane[k][5]=0;
							plane[k][3]=2;
							plane[k][6]=2;
							break;
						}
					}
				}else if((map_cnt==13&&plane[j][0]==9)||(map_cnt==15&&plane[j][0]==20&&plane[j][3]==1)||(map_cnt==17&&((plane[j][0]==11&&plane[j][3]==1)||plane[j][0]==15))||(map_cnt==21&&plane[j][0]==13&&plane[j][3]!=1)){
					for(int k=0;k<35;k++){
						if(plane[k][0]==0){
							plane[k][1]=plane[j][1];
							plane[k][2]=plane[j][2];
							plane[k][0]=51;
							plane[k][5]=0;
							plane[k][3]=2;
							plane[k][6]=2;
							break;
						}
					}
				}else if(plane[j][0]==24&&plane[j][3]==2){
					// Spawns items 50, 50, 51 with column 3 set to 2, 6 and 10.
					for(int k=0;k<3;k++){
						int l=0;
						while(l<35){
							if(plane[l][0]==0){
								plane[l][1]=plane[j][1];
								plane[l][2]=plane[j][2];
								plane[l][5]=0;
								if(k<2){
									plane[l][0]=50;
								}else{
									plane[l][0]=51;
								}
								plane[l][3]=k*4+2;
								plane[l][6]=2;
								break;
							}
							l++;
						}
					}
					// Lifts timer_game to 320 plus its remainder mod 32, e.g. 100 becomes
					// 100+(10-3)*32=324; a value already past 320 is moved back down, e.g. 400
					// becomes 336.
					timer_game=timer_game+(10-(timer_game/32))*32;
				}
				if((plane[j][0]==5||plane[j][0]==4)||(plane[j][0]==7||plane[j][0]==8)||(plane[j][0]==9||plane[j][0]==11)||(plane[j][0]==13||plane[j][0]==14)||plane[j][0]==17){
					for(int k=0;k<35;k++){
						if(plane[k][0]==0){
							plane[k][1]=plane[j][1];
							plane[k][2]=plane[j][2];
							plane[k][6]=1;
							if(plane[j][0]==5){
								plane[k][0]=40;
							}else if(plane[j][0]==4){
								plane[k][0]=41;
							}else if(plane[j][0]==9){
								plane[k][0]=45;
							}else if(plane[j][0]==11){
								plane[k][0]=47;
							}else if(plane[j][0]==13){
								plane[k][0]=48;
							}else if(plane[j][0]==14){
								plane[k][0]=46;
							}else if(plane[j][0]==7||plane[j][0]==17){
								plane[k][0]=44;
							}else if(plane[j][0]==8){
								// Unlike the other drops this is a live type 17 enemy with 10
								// health.
								plane[k][0]=17;
								plane[k][4]=10;
							}
							break;
						}
					}
				}
				if(plane[j][0]==10){//shots in 8 directions, 16 in gameMode 1
					for(int k=0;k<8;k++){
						enemyShot(plane[j][1]+10,plane[j][2]+11,2,k*2);
						if(gameMode==1){
							enemyShot(plane[j][1]+10,plane[j][2]+11,2,k*2+1);
						}
					}
				}else if(plane[j][0]==15){
					boolean flag=true;
					// Type 16 enemies are turned into wrecks; the gift is granted only if none
					// were left.
					for(int l=0;l<35;l++){
						if(plane[l][0]==16){
							plane[l][0]=30;
							plane[l][4]=0;
							plane[l][6]=3;
							flag=false;
						}
					}
					if(flag){
						if((gift&GIFT_NUM[4])==0){
							gift=gift+GIFT_NUM[4];
						}
						now_gift=now_gift+GIFT_NUM[4];
					}
				}else if(plane[j][0]==20){
					trampCnt++;
					// From the third type 20 kill on, now_gift gains the bit on every kill.
					if(trampCnt>2){
						if((gift&GIFT_NUM[3])==0){
							gift=gift+GIFT_NUM[3];
						}
						now_gift=now_gift+GIFT_NUM[3];
					}
				}else if(plane[j][0]==22){
					// Clears enemy shots, then brings in type 23 at (34,-57) with 250 health.
					init_e_shot();
					for(int l=0;l<35;l++){
						if(plane[l][0]==0){
							plane[l][1]=34;
							plane[l][2]=-57;
							plane[l][0]=23;
							plane[l][4]=250;
							plane[l][5]=0;
							plane[l][3]=0;
							plane[l][6]=1;
							break;
						}
					}
				}else if(plane[j][0]==24&&plane[j][3]==0){
					// Type 24 at stage 0 is replaced by a stage 1 type 24 with 400 health at the
					// same spot.
					init_e_shot();
					for(int l=0;l<35;l++){
						if(plane[l][0]==0){
							plane[l][1]=plane[j][1];
							plane[l][2]=plane[j][2];
							plane[l][0]=24;
							plane[l][4]=400;
							plane[l][5]=0;
							plane[l][3]=1;
							plane[l][6]=1;
							break;
						}
					}
				}
				// A boss kill also clears enemy shots and sets player2.bombwait to 15.
				if(plane[j][0]==21||plane[j][0]==23||plane[j][0]==25){//boss destroyed
					if(plane[j][5]<300){
						bossBonus=(300-plane[j][5])*100;
					}
						plane[j][0]=36;
						player2.bombwait=15;
						init_e_shot();

				}else if(plane[j][0]==5||plane[j][0]==7||plane[j][0]==11||plane[j][0]==13||plane[j][0]==15||plane[j][0]==17||plane[j][0]==20||plane[j][0]==24){
					plane[j][0]=33;
				}else{
					plane[j][0]=30;
				}
				plane[j][6]=3;
			}else{
				if(shot[i][0]<5){
					shot[i][3]=4;
				}else if(shot[i][0]==6){
					shot[i][3]=1;
				}
			}
		}
		}
}
