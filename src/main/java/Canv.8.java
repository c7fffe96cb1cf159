import javax.microedition.lcdui.Canvas;

class Canv extends Canvas implements Runnable{
	static int c_width;
	static int c_height;
	static int[][]shot=new int[40][4];//弾タイプ、x,y,向き
	static int[][]e_shot=new int[80][4];//弾タイプ、x,y,向き
	/**
	 * The loops in this class hard-code 40, 80 and 35 slots, so resizing these arrays needs
	 * matching loop bounds.
	 */
	static int[][]plane=new int[35][7];//画像Hp、x,y,移動状態、弾タイプ,リロード用,移動パターン
	/**
	 * Sixteen headings run clockwise from straight up: index 0 is (0,-6), 4 is right, 8 is down
	 * and 12 is left. Column 3 of any shot read through these tables must stay in 0..15, or the
	 * lookup throws.
	 */
	static final int[]shotmove_x={ 0, 2, 4, 5, 6, 5, 4, 2, 0,-2,-4,-5,-6,-5,-4,-2};
	static final int[]shotmove_y={-6,-5,-4,-2, 0, 2, 4, 5, 6, 5, 4, 2, 0,-2,-4,-5};
	static int gameMode;
	
	/**
	 * Spawns the wave for the given code. Codes without a case spawn nothing.
	 */
	void B_EnemyStart(final int sgatya_kosu){
		switch(sgatya_kosu){
		case 1:	{
			// Each enemy takes the first slot whose column 0 is 0. The break leaves only the slot
			// search, so when all 35 slots are busy that enemy is silently dropped and the rest of
			// the wave is still tried.
			for(int sgatyaBalance=0;sgatyaBalance<35;sgatyaBalance++){
				if(plane[sgatyaBalance][0]==0){
					plane[sgatyaBalance][1]=15;		plane[sgatyaBalance][2]=-40;	plane[sgatyaBalance][0]=1;	plane[sgatyaBalance][4]=10;
					plane[sgatyaBalance][5]=0;		plane[sgatyaBalance][3]=0;		plane[sgatyaBalance][6]=2;
					break;}}break;}
		case 2:	{
			for(int sgatyaBalance=0;sgatyaBalance<35;sgatyaBalance++){
				if(plane[sgatyaBalance][0]==0){
					plane[sgatyaBalance][1]=80;		plane[sgatyaBalance][2]=-40;	plane[sgatyaBalance][0]=1;	plane[sgatyaBalance][4]=10;
					plane[sgatyaBalance][5]=0;		plane[sgatyaBalance][3]=0;		plane[sgatyaBalance][6]=2;
					break;}}break;}
		case 4:	{for(int sgatyaIsu=0;sgatyaIsu<4;sgatyaIsu++){
				for(int sgatyaBalance=0;sgatyaBalance<35;sgatyaBalance++){
					if(plane[sgatyaBalance][0]==0){
					// The x steps skip one place after the second enemy: i = 0..3 gives 4, 28, 76,
					// 100.
					plane[sgatyaBalance][1]=((sgatyaIsu)+(sgatyaIsu/2))*24+4;	plane[sgatyaBalance][2]=-40;		plane[sgatyaBalance][0]=4;			plane[sgatyaBalance][4]=1;
					plane[sgatyaBalance][5]=0;									plane[sgatyaBalance][3]=0;			plane[sgatyaBalance][6]=1;
					break;}}}
							break;}
		
		case 5:	{int []x_list={100, 10, 30,80, 40, 60, 100};
					for(int sgatyaIsu=0;sgatyaIsu<7;sgatyaIsu++){
						for(int sgatyaBalance=0;sgatyaBalance<35;sgatyaBalance++){
							if(plane[sgatyaBalance][0]==0){
								// The enemies enter one after another: y and column 5 both start
								// at -30, -60, ..., -210.
								plane[sgatyaBalance][1]=x_list[sgatyaIsu];					plane[sgatyaBalance][2]=-(sgatyaIsu+1)*30;	plane[sgatyaBalance][0]=2;					plane[sgatyaBalance][4]=1;
								plane[sgatyaBalance][5]=-(sgatyaIsu+1)*30;	plane[sgatyaBalance][3]=0;									plane[sgatyaBalance][6]=2;
								break;}}}
				break;}
		
		case 21:{for(int sgatyaIsu=0;sgatyaIsu<3;sgatyaIsu++){
			for(int sgatyaBalance=0;sgatyaBalance<35;sgatyaBalance++){
				if(plane[sgatyaBalance][0]==0){
					// The i%2*15 term makes y alternate -40, -25, -40 across x 0, 15, 30.
					plane[sgatyaBalance][1]=sgatyaIsu*15;					plane[sgatyaBalance][2]=-40+sgatyaIsu%2*15;	plane[sgatyaBalance][0]=6;			plane[sgatyaBalance][4]=1;
					plane[sgatyaBalance][5]=0;								plane[sgatyaBalance][3]=0;					plane[sgatyaBalance][6]=2;
					break;}}}
			break;}
		
		case 22:{for(int sgatyaIsu=0;sgatyaIsu<3;sgatyaIsu++){
			for(int sgatyaBalance=0;sgatyaBalance<35;sgatyaBalance++){
				if(plane[sgatyaBalance][0]==0){
					// This is the same shape as code 21 moved 78 right (x 78, 93, 108), with
					// column 3 set to 1.
					plane[sgatyaBalance][1]=sgatyaIsu*15+78;				plane[sgatyaBalance][2]=-40+sgatyaIsu%2*15;	plane[sgatyaBalance][0]=6;			plane[sgatyaBalance][4]=1;
					plane[sgatyaBalance][5]=0;								plane[sgatyaBalance][3]=1;					plane[sgatyaBalance][6]=2;
					break;}}}
			break;}
		
		case 23:{
			for(int sgatyaBalance=0;sgatyaBalance<35;sgatyaBalance++){
				if(plane[sgatyaBalance][0]==0){
					plane[sgatyaBalance][1]=78;			plane[sgatyaBalance][2]=-40;	plane[sgatyaBalance][0]=5;			plane[sgatyaBalance][4]=15;
					plane[sgatyaBalance][5]=0;			plane[sgatyaBalance][3]=0;		plane[sgatyaBalance][6]=1;
					break;}}
		break;}
		
		case 24:{
			for(int sgatyaBalance=0;sgatyaBalance<35;sgatyaBalance++){
				if(plane[sgatyaBalance][0]==0){
					plane[sgatyaBalance][1]=5;			plane[sgatyaBalance][2]=-40;	plane[sgatyaBalance][0]=9;		plane[sgatyaBalance][4]=15;
					plane[sgatyaBalance][5]=0;			plane[sgatyaBalance][3]=3;		plane[sgatyaBalance][6]=1;
					break;}}
		break;}	
		
		case 25:{for(int sgatyaIsu=0;sgatyaIsu<5;sgatyaIsu++){
			for(int sgatyaBalance=0;sgatyaBalance<35;sgatyaBalance++){
				if(plane[sgatyaBalance][0]==0){
					plane[sgatyaBalance][1]=-24;				plane[sgatyaBalance][2]=-50+sgatyaIsu*30;	plane[sgatyaBalance][0]=4;									plane[sgatyaBalance][4]=1;
					plane[sgatyaBalance][5]=0;					plane[sgatyaBalance][3]=5;					plane[sgatyaBalance][6]=1;
					break;}}}
		break;}
		
		case 26:{int []x_list={100, 60, 40};
				for(int sgatyaIsu=0;sgatyaIsu<3;sgatyaIsu++){
					for(int sgatyaBalance=0;sgatyaBalance<35;sgatyaBalance++){
						if(plane[sgatyaBalance][0]==0){
							plane[sgatyaBalance][1]=x_list[sgatyaIsu];	plane[sgatyaBalance][2]=-(sgatyaIsu+1)*50;
							if(sgatyaIsu!=0&&sgatyaIsu!=2){					plane[sgatyaBalance][0]=7;	plane[sgatyaBalance][4]=10;}
							else{											plane[sgatyaBalance][0]=8;	plane[sgatyaBalance][4]=20;}
							plane[sgatyaBalance][5]=0;	plane[sgatyaBalance][3]=0;	plane[sgatyaBalance][6]=1;
							break;}}}
			break;}
		
		case 27:{int sgatyaIsu=0;
				for(int sgatyaIsu2=0;sgatyaIsu2<3;sgatyaIsu2++){
					int sgatyaIsu3=0;
					if(sgatyaIsu2==1){sgatyaIsu3=3;}else{sgatyaIsu3=4;}
					for(int sgatyaIsu4=0;sgatyaIsu4<sgatyaIsu3;sgatyaIsu4++){
						for(int sgatyaBalance=0;sgatyaBalance<35;sgatyaBalance++){
							if(plane[sgatyaBalance][0]==0){
								// Rows hold 4, 3 and 4 enemies, with the middle row shifted 16
								// right: row 0 sits at x 10, 42, 74, 106 and row 1 at 26, 58, 90.
								// Rows start at y -21, -37, -53, with column 5 at -16, -32, -48.
								// Only the middle enemy of row 1 gets column 3 set to 1.
								plane[sgatyaBalance][1]=sgatyaIsu4*32+sgatyaIsu2%2*16+10;	plane[sgatyaBalance][2]=-(sgatyaIsu2+1)*16-5;	plane[sgatyaBalance][0]=14;									plane[sgatyaBalance][4]=5;
								plane[sgatyaBalance][5]=-(sgatyaIsu2+1)*16;					if(sgatyaIsu2==1&&sgatyaIsu4==1){plane[sgatyaBalance][3]=1;	}else{plane[sgatyaBalance][3]=0;}		plane[sgatyaBalance][6]=1;
								break;}}}
					}
		break;}
		
		case 28:{int []x_list={21, 53, 85};
				int []y_list={51, 22, 51};
				for(int sgatyaIsu=0;sgatyaIsu<3;sgatyaIsu++){
					for(int sgatyaBalance=0;sgatyaBalance<35;sgatyaBalance++){
						if(plane[sgatyaBalance][0]==0){
							plane[sgatyaBalance][1]=x_list[sgatyaIsu];	plane[sgatyaBalance][2]=y_list[sgatyaIsu];	plane[sgatyaBalance][0]=11;	plane[sgatyaBalance][4]=30;
							plane[sgatyaBalance][5]=0;					plane[sgatyaBalance][3]=sgatyaIsu;			plane[sgatyaBalance][6]=1;
							break;}}}
			break;}
		
		case 29:{
			for(int sgatyaBalance=0;sgatyaBalance<35;sgatyaBalance++){
				if(plane[sgatyaBalance][0]==0){
					plane[sgatyaBalance][1]=50;			plane[sgatyaBalance][2]=-40;	plane[sgatyaBalance][0]=1;									plane[sgatyaBalance][4]=10;
					plane[sgatyaBalance][5]=0;			plane[sgatyaBalance][3]=0;		plane[sgatyaBalance][6]=2;
					break;}}
		break;}
		
		case 30:{int []x_list={40, 70, 10, 60, 30, 90};
		for(int sgatyaIsu=0;sgatyaIsu<6;sgatyaIsu++){
			for(int sgatyaBalance=0;sgatyaBalance<35;sgatyaBalance++){
				if(plane[sgatyaBalance][0]==0){
					plane[sgatyaBalance][1]=x_list[sgatyaIsu];				plane[sgatyaBalance][2]=-(sgatyaIsu+1)*30;	plane[sgatyaBalance][0]=10;		plane[sgatyaBalance][4]=5;
					// Column 5 runs 0, -15, ..., -75 while y runs -30 to -180, so the two start
					// values differ for each enemy.
					plane[sgatyaBalance][5]=-(sgatyaIsu*30/2);				plane[sgatyaBalance][3]=0;					plane[sgatyaBalance][6]=2;
					break;}}}
			break;}
		
		case 31:{int []x_list={10, 44, 106};
				for(int sgatyaIsu=0;sgatyaIsu<3;sgatyaIsu++){
					for(int sgatyaBalance=0;sgatyaBalance<35;sgatyaBalance++){
						if(plane[sgatyaBalance][0]==0){
							plane[sgatyaBalance][1]=x_list[sgatyaIsu];	plane[sgatyaBalance][2]=-43;
							if(sgatyaIsu==1){								plane[sgatyaBalance][4]=50;	plane[sgatyaBalance][0]=15;	plane[sgatyaBalance][3]=0;}
							else{											plane[sgatyaBalance][4]=30;	plane[sgatyaBalance][0]=16;
								if(sgatyaIsu==0){							plane[sgatyaBalance][3]=0;	}else{			plane[sgatyaBalance][3]=1;}}
							plane[sgatyaBalance][5]=0;	plane[sgatyaBalance][6]=1;
							break;}}}
			break;}
		
		case 32:{int []x_list={-20,128};
				for(int sgatyaIsu=0;sgatyaIsu<2;sgatyaIsu++){
					for(int sgatyaIsu2=0;sgatyaIsu2<3;sgatyaIsu2++){
						for(int sgatyaBalance=0;sgatyaBalance<35;sgatyaBalance++){
							if(plane[sgatyaBalance][0]==0){
								plane[sgatyaBalance][1]=x_list[sgatyaIsu];	plane[sgatyaBalance][2]=-(sgatyaIsu2+1)*20;	plane[sgatyaBalance][0]=12;	plane[sgatyaBalance][4]=10;
								plane[sgatyaBalance][5]=-(sgatyaIsu2+1)*20;	plane[sgatyaBalance][3]=0;					plane[sgatyaBalance][6]=2;
								break;}}}
					}
		break;}
		
		case 33:{int []x_list={0,90};
				for(int sgatyaIsu=0;sgatyaIsu<2;sgatyaIsu++){
					for(int sgatyaIsu2=0;sgatyaIsu2<3;sgatyaIsu2++){
						for(int sgatyaBalance=0;sgatyaBalance<35;sgatyaBalance++){
							if(plane[sgatyaBalance][0]==0){
								plane[sgatyaBalance][1]=x_list[sgatyaIsu];	plane[sgatyaBalance][2]=-(sgatyaIsu2+1)*60;	plane[sgatyaBalance][0]=13;	plane[sgatyaBalance][4]=15;
								plane[sgatyaBalance][5]=0;					if(sgatyaIsu2==1){plane[sgatyaBalance][3]=0;	}else{plane[sgatyaBalance][3]=1;}							plane[sgatyaBalance][6]=1;
								break;}}}
					}
		break;}
		
		case 34:{for(int sgatyaBalance=0;sgatyaBalance<35;sgatyaBalance++){
			if(plane[sgatyaBalance][0]==0){
				plane[sgatyaBalance][1]=49;			plane[sgatyaBalance][2]=-77;	plane[sgatyaBalance][0]=19;	plane[sgatyaBalance][4]=200;
				plane[sgatyaBalance][5]=0;			plane[sgatyaBalance][3]=0;		plane[sgatyaBalance][6]=1;
				break;}
			}
		break;}//ボス１
		
		case 40:{int []x_list={0,38,76};
		for(int sgatyaIsu=0;sgatyaIsu<3;sgatyaIsu++){
			for(int sgatyaBalance=0;sgatyaBalance<35;sgatyaBalance++){
				if(plane[sgatyaBalance][0]==0){
					plane[sgatyaBalance][1]=x_list[sgatyaIsu];	if(sgatyaIsu!=1){plane[sgatyaBalance][2]=-58;}else{plane[sgatyaBalance][2]=-100;}
					plane[sgatyaBalance][0]=20;	plane[sgatyaBalance][4]=100;	plane[sgatyaBalance][3]=sgatyaIsu;
					plane[sgatyaBalance][5]=0;					plane[sgatyaBalance][6]=2;
					break;}}}
			break;}
		
		case 41:{
			for(int sgatyaBalance=0;sgatyaBalance<35;sgatyaBalance++){
				if(plane[sgatyaBalance][0]==0){
					// Unlike most waves, this one and code 43 start at a positive y.
					plane[sgatyaBalance][1]=25;			plane[sgatyaBalance][2]=199;	plane[sgatyaBalance][0]=21;		plane[sgatyaBalance][4]=200;
					plane[sgatyaBalance][5]=0;			plane[sgatyaBalance][3]=0;		plane[sgatyaBalance][6]=1;
					break;}}
		break;}
		
		case 42:{
			for(int sgatyaBalance=0;sgatyaBalance<35;sgatyaBalance++){
				if(plane[sgatyaBalance][0]==0){
					plane[sgatyaBalance][1]=44;			plane[sgatyaBalance][2]=-49;	plane[sgatyaBalance][0]=22;		plane[sgatyaBalance][4]=200;
					plane[sgatyaBalance][5]=0;			plane[sgatyaBalance][3]=0;		plane[sgatyaBalance][6]=1;
					break;}}
		break;}
		
		case 43:{
			for(int sgatyaBalance=0;sgatyaBalance<35;sgatyaBalance++){
				if(plane[sgatyaBalance][0]==0){
					plane[sgatyaBalance][1]=36;			plane[sgatyaBalance][2]=178;		plane[sgatyaBalance][0]=24;		plane[sgatyaBalance][4]=100;
					plane[sgatyaBalance][5]=0;			plane[sgatyaBalance][3]=0;			plane[sgatyaBalance][6]=1;
					break;}}
		break;}
		
		case 44:{
			for(int sgatyaBalance=0;sgatyaBalance<35;sgatyaBalance++){
				if(plane[sgatyaBalance][0]==0){
					plane[sgatyaBalance][1]=36;			plane[sgatyaBalance][2]=-50;		plane[sgatyaBalance][0]=24;		plane[sgatyaBalance][4]=250;
					plane[sgatyaBalance][5]=0;			plane[sgatyaBalance][3]=2;			plane[sgatyaBalance][6]=1;
					break;}}
	
		break;}
		
		case 45:{
			for(int sgatyaBalance=0;sgatyaBalance<35;sgatyaBalance++){
				if(plane[sgatyaBalance][0]==0){
					plane[sgatyaBalance][1]=39;			plane[sgatyaBalance][2]=-50;		plane[sgatyaBalance][0]=25;		plane[sgatyaBalance][4]=250;
					plane[sgatyaBalance][5]=0;			plane[sgatyaBalance][3]=0;			plane[sgatyaBalance][6]=1;
					break;}}
		break;}

	}
	}
	
	void MoveShot(){
		int sgatyaIsu=0;
		for(sgatyaIsu=0;sgatyaIsu<40;sgatyaIsu++){
			// Any nonzero type below 5 moves here. Column 3 of 1 goes straight up, 2 and 3 drift
			// left and right, and any other value leaves the shot in place.
			if(shot[sgatyaIsu][0]!=0&&shot[sgatyaIsu][0]<5){
				switch(shot[sgatyaIsu][3]){
				case 1:{shot[sgatyaIsu][2]=shot[sgatyaIsu][2]-14;			break;}
				case 2:{shot[sgatyaIsu][2]=shot[sgatyaIsu][2]-12;	shot[sgatyaIsu][1]=shot[sgatyaIsu][1]-3;	break;}
				case 3:{shot[sgatyaIsu][2]=shot[sgatyaIsu][2]-12;	shot[sgatyaIsu][1]=shot[sgatyaIsu][1]+3;	break;}
				}
				if(shot[sgatyaIsu][2]<-10||shot[sgatyaIsu][2]>c_height||shot[sgatyaIsu][1]<-10||shot[sgatyaIsu][1]>c_width){shot[sgatyaIsu][0]=0;}
			}//ノーマル↑
			
			else if(shot[sgatyaIsu][0]==5){
				shot[sgatyaIsu][1]=shot[sgatyaIsu][1]+shotmove_x[shot[sgatyaIsu][3]];
				shot[sgatyaIsu][2]=shot[sgatyaIsu][2]+shotmove_y[shot[sgatyaIsu][3]];
				if(shot[sgatyaIsu][2]<-30||shot[sgatyaIsu][2]>c_height||shot[sgatyaIsu][1]<-30||shot[sgatyaIsu][1]>c_width){shot[sgatyaIsu][0]=0;}
			}//5→回転
			
			else if(shot[sgatyaIsu][0]==6){
				shot[sgatyaIsu][2]=shot[sgatyaIsu][2]-20;
				// Only y is checked, and the top margin is wider than the -10 used for normal
				// shots.
				if(shot[sgatyaIsu][2]<-42||shot[sgatyaIsu][2]>c_height){shot[sgatyaIsu][0]=0;}
			}//6→巨大ショット
		}
		
		for(sgatyaIsu=0;sgatyaIsu<80;sgatyaIsu++){
			if(e_shot[sgatyaIsu][0]==1){
				e_shot[sgatyaIsu][1]=e_shot[sgatyaIsu][1]+shotmove_x[e_shot[sgatyaIsu][3]];
				e_shot[sgatyaIsu][2]=e_shot[sgatyaIsu][2]+shotmove_y[e_shot[sgatyaIsu][3]];
			}//敵ノーマル
			
			else if(e_shot[sgatyaIsu][0]==2){
				if(gameMode!=1){
					// Column 0 is always 2 in this branch, so each step is the table entry times
					// 6/5, or times 3/2 when gameMode is 1. The product is formed before dividing,
					// and Java truncates toward zero: heading 0 moves -6*2*3/5 = -7 per call, and
					// -9 in mode 1.
					e_shot[sgatyaIsu][1]=e_shot[sgatyaIsu][1]+shotmove_x[e_shot[sgatyaIsu][3]]* e_shot[sgatyaIsu][0]* 3/5;
					e_shot[sgatyaIsu][2]=e_shot[sgatyaIsu][2]+shotmove_y[e_shot[sgatyaIsu][3]]* e_shot[sgatyaIsu][0]* 3/5;
				}else{
					e_shot[sgatyaIsu][1]=e_shot[sgatyaIsu][1]+shotmove_x[e_shot[sgatyaIsu][3]]* e_shot[sgatyaIsu][0]* 3/4;
					e_shot[sgatyaIsu][2]=e_shot[sgatyaIsu][2]+shotmove_y[e_shot[sgatyaIsu][3]]* e_shot[sgatyaIsu][0]* 3/4;
				}
			}//敵ミサイル
			
			// This runs for every slot, so types other than 1 and 2 are never moved but are still
			// cleared once outside the margin. Clearing a free slot leaves it at 0.
			if(e_shot[sgatyaIsu][2]<-10||e_shot[sgatyaIsu][2]>c_height||e_shot[sgatyaIsu][1]<-10||e_shot[sgatyaIsu][1]>c_width){e_shot[sgatyaIsu][0]=0;}
		}//敵ショット
	}

}
