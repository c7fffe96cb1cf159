import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Canvas holding the shared static game state. Each row of shot, e_shot and plane is one slot, and
 * column 0 holds its kind. Kind 0 marks the slot as free.
 */
class Canv extends Canvas implements Runnable {
    static Graphics gm;
    static int timer_game = 0;
    static int[] opt = new int[4];
    static Player2 player2 = new Player2();
    static int[][] shot = new int[40][4];
    static int[][] e_shot = new int[80][4];
    static int[][] plane = new int[35][7];
    static int score;
    static int[][] touchArea = null;
    static Image[] img_my = new Image[6];

    /**
     * Enemy-shot pass for the A layout. It runs only while player2.move is 3. While bombwait is
     * positive, every live enemy shot is cleared on each call and no hit test is made.
     */
    void A_EshotHit() {
        if (player2.move != 3) return;
        for (int i = 0; i < 80; i++) {
            if (e_shot[i][0] == 0) {
                continue;
            }
            if (player2.bombwait > 0) {
                e_shot[i][0] = 0;
            } else {
                A_EshotCheck(i);
            }
        }
    }

    /**
     * B-layout twin of A_EshotHit. It keeps the same move and bombwait rules and differs only in
     * the check it calls.
     */
    void B_EshotHit() {
        if (player2.move != 3) return;
        for (int i = 0; i < 80; i++) {
            if (e_shot[i][0] == 0) {
                continue;
            }
            if (player2.bombwait > 0) {
                e_shot[i][0] = 0;
            } else {
                B_EshotCheck(i);
            }
        }
    }

    /**
     * Player hit box is x+4..x+11 by y+5..y+13. The shot box grows with its kind, running from +1
     * to kind*4-1. For example, a kind-2 shot at (10,20) spans x 11..17 and y 21..27, with its
     * midpoint at x 14, y 24.
     */
    void A_EshotCheck(int i) {
        int px1 = player2.x + 4;
        int py1 = player2.y + 5;
        int px2 = player2.x + 11;
        int py2 = player2.y + 13;
        int sx1 = e_shot[i][1] + 0x1;
        int sy1 = e_shot[i][2] + 0x1;
        int sx2 = e_shot[i][1] + e_shot[i][0] * 4 - 1;
        int sy2 = e_shot[i][2] + e_shot[i][0] * 4 - 1;

        // Tests nine probe points of the shot against the player box: the four corners, the four
        // edge midpoints and the centre. The shot counts as a hit if any one of them lies inside.
        if ((sx1 >= px1 && sx1 <= px2 && sy1 >= py1 && sy1 <= py2) || (sx2 >= px1 && sx2 <= px2 && sy1 >= py1 && sy1 <= py2) || ((sx1 + sx2) / 2 >= px1 && (sx1 + sx2) / 2 <= px2 && sy1 >= py1 && sy1 <= py2) || ((sx1 + sx2) / 2 >= px1 && (sx1 + sx2) / 2 <= px2 && sy2 >= py1 && sy2 <= py2) || ((sx1 + sx2) / 2 >= px1 && (sx1 + sx2) / 2 <= px2 && (sy1 + sy2) / 2 >= py1 && (sy1 + sy2) / 2 <= py2) || (sx1 >= px1 && sx1 <= px2 && (sy1 + sy2) / 2 >= py1 && (sy1 + sy2) / 2 <= py2) || (sx2 >= px1 && sx2 <= px2 && (sy1 + sy2) / 2 >= py1 && (sy1 + sy2) / 2 <= py2) || (sx1 >= px1 && sx1 <= px2 && sy2 >= py1 && sy2 <= py2) || (sx2 >= px1 && sx2 <= px2 && sy2 >= py1 && sy2 <= py2)) {
            // With opt[1] set to 1, no bombwait, no time and at least one bomb, s_bomb() runs
            // instead. In that case the player is not set to move 2 and the shot is not cleared.
            if (opt[1] != 1 || player2.bombwait != 0 || player2.time != 0 || player2.bomb <= 0) {
                player2.move = 2;
                player2.power = 1;
                e_shot[i][0] = 0;
                // Takes the first free plane slot for a kind-23 object at the player's position.
                // If all 35 slots are busy, nothing is spawned.
                for (int y = 0; y < 35; y++) {
                    if (plane[y][0] != 0) {
                        continue;
                    }
                    plane[y][1] = player2.x;
                    plane[y][2] = player2.y;
                    plane[y][0] = 23;
                    plane[y][6] = 3;
                    break;
                }
                // Runs after the slot above has been filled, so it finds the next free slot. Kind
                // 40 here is the kind A_PlaneHit accepts as a power pickup. It is placed 15 pixels
                // above the player.
                for (int y = 0; y < 35; y++) {
                    if (plane[y][0] == 0) {
                        plane[y][1] = player2.x;
                        plane[y][2] = player2.y - 0xf;
                        plane[y][0] = 40;
                        plane[y][3] = 2;
                        plane[y][6] = 2;
                        break;
                    }
                }
            } else {
                s_bomb();
            }
        }
    }

    /**
     * Shot boxes are fixed per kind: kind 1 spans +1..+3 and kind 2 spans +2..+6. Any other kind
     * leaves all four bounds at 0.
     */
    void B_EshotCheck(int i) {
        int px1 = player2.x + 4;
        int py1 = player2.y + 5;
        int px2 = player2.x + 11;
        int py2 = player2.y + 13;
        int sx1 = 0;
        int sy1 = 0;
        int sx2 = 0;
        int sy2 = 0;
        if (e_shot[i][0] == 1) {
            sx1 = e_shot[i][1] + 0x1;
            sy1 = e_shot[i][2] + 0x1;
            sx2 = e_shot[i][1] + 0x3;
            sy2 = e_shot[i][2] + 0x3;
        } else if (e_shot[i][0] == 2) {
            sx1 = e_shot[i][1] + 0x2;
            sy1 = e_shot[i][2] + 0x2;
            sx2 = e_shot[i][1] + 0x6;
            sy2 = e_shot[i][2] + 0x6;
        }

        if ((sx1 >= px1 && sx1 <= px2 && sy1 >= py1 && sy1 <= py2) || (sx2 >= px1 && sx2 <= px2 && sy1 >= py1 && sy1 <= py2) || ((sx1 + sx2) / 2 >= px1 && (sx1 + sx2) / 2 <= px2 && sy1 >= py1 && sy1 <= py2) || ((sx1 + sx2) / 2 >= px1 && (sx1 + sx2) / 2 <= px2 && sy2 >= py1 && sy2 <= py2) || ((sx1 + sx2) / 2 >= px1 && (sx1 + sx2) / 2 <= px2 && (sy1 + sy2) / 2 >= py1 && (sy1 + sy2) / 2 <= py2) || (sx1 >= px1 && sx1 <= px2 && (sy1 + sy2) / 2 >= py1 && (sy1 + sy2) / 2 <= py2) || (sx2 >= px1 && sx2 <= px2 && (sy1 + sy2) / 2 >= py1 && (sy1 + sy2) / 2 <= py2) || (sx1 >= px1 && sx1 <= px2 && sy2 >= py1 && sy2 <= py2) || (sx2 >= px1 && sx2 <= px2 && sy2 >= py1 && sy2 <= py2)) {
            // Same auto-s_bomb rule as A_EshotCheck.
            if (opt[1] != 1 || player2.bombwait != 0 || player2.time != 0 || player2.bomb <= 0) {
                player2.move = 2;
                player2.power = 1;
                e_shot[i][0] = 0;
                // Kind 33 and kind 50 play the roles that 23 and 40 play in the A layout. Kind 50
                // is the power pickup B_PlaneHit accepts.
                for (int y = 0; y < 35; y++) {
                    if (plane[y][0] != 0) {
                        continue;
                    }
                    plane[y][1] = player2.x;
                    plane[y][2] = player2.y;
                    plane[y][0] = 33;
                    plane[y][6] = 3;
                    break;
                }
                for (int y = 0; y < 35; y++) {
                    if (plane[y][0] == 0) {
                        plane[y][1] = player2.x;
                        plane[y][2] = player2.y - 0xf;
                        plane[y][0] = 50;
                        plane[y][3] = 2;
                        plane[y][6] = 2;
                        break;
                    }
                }
            } else {
                s_bomb();
            }
        }
    }

    /**
     * Contact between the player and planes whose column 6 is 2. The player box here is x+4..x+12
     * by y+5..y+15. touchArea must be non-null with at least six rows of four offsets, ordered x1,
     * y1, x2, y2 relative to the plane.
     */
    static void A_PlaneHit() {
        int px1 = player2.x + 4;
        int py1 = player2.y + 5;
        int px2 = player2.x + 12;
        int py2 = player2.y + 15;
        int fx1 = 0;
        int fy1 = 0;
        int fx2 = 0;
        int fy2 = 0;
        for (int i = 0; i < 35; i++) {
            if (plane[i][0] != 0 && plane[i][6] == 2) {
                switch (plane[i][0]) {
                    case 0x1 /*1*/:
                        fx1 = plane[i][1] + touchArea[0][0];
                        fy1 = plane[i][2] + touchArea[0][1];
                        fx2 = plane[i][1] + touchArea[0][2];
                        fy2 = plane[i][2] + touchArea[0][3];
                        break;
                    case 0x2 /*2*/:
                        fx1 = plane[i][1] + touchArea[1][0];
                        fy1 = plane[i][2] + touchArea[1][1];
                        fx2 = plane[i][1] + touchArea[1][2];
                        fy2 = plane[i][2] + touchArea[1][3];
                        break;
                    case 0x3 /*3*/:
                        fx1 = plane[i][1] + touchArea[2][0];
                        fy1 = plane[i][2] + touchArea[2][1];
                        fx2 = plane[i][1] + touchArea[2][2];
                        fy2 = plane[i][2] + touchArea[2][3];
                        break;
                    case 0x8 /*8*/:
                        fx1 = plane[i][1] + touchArea[3][0];
                        fy1 = plane[i][2] + touchArea[3][1];
                        fx2 = plane[i][1] + touchArea[3][2];
                        fy2 = plane[i][2] + touchArea[3][3];
                        break;
                    case 0xd /*13*/:
                        fx1 = plane[i][1] + touchArea[4][0];
                        fy1 = plane[i][2] + touchArea[4][1];
                        fx2 = plane[i][1] + touchArea[4][2];
                        fy2 = plane[i][2] + touchArea[4][3];
                        break;
                    case 0x28 /*40*/:
                    // Kinds 40 and 41 share one touch box.
                    case 0x29 /*41*/:
                        fx1 = plane[i][1] + touchArea[5][0];
                        fy1 = plane[i][2] + touchArea[5][1];
                        fx2 = plane[i][1] + touchArea[5][2];
                        fy2 = plane[i][2] + touchArea[5][3];
                        break;
                    default:
                        break;
                }
                // A touch counts only when the player's top-left probe or bottom-right probe lies
                // inside the plane box.
                if (!(px1 < fx1 || px1 > fx2 || py1 < fy1 || py1 > fy2) ||
                        (px2 >= fx1 && px2 <= fx2 && py2 >= fy1 && py2 <= fy2)) {
                    if (plane[i][0] == 40) {
                        plane[i][0] = 0;
                        // Power and bomb both stop at 4. A pickup taken at the cap adds 2000 to
                        // score instead.
                        if (player2.power < 4) {
                            player2.power++;
                        } else {
                            score += 2000;
                        }
                    } else if (plane[i][0] == 41) {
                        if (player2.bomb < 4) {
                            player2.bomb++;
                        } else {
                            score += 2000;
                        }
                        plane[i][0] = 0;
                    } else if (player2.time <= 0 && player2.bombwait <= 0) {
                        player2.time = 10;
                        int y;
                        // A hit costs one power level first and drops a kind-40 pickup 5 pixels
                        // above the player. Only at power 1 is a bomb lost, dropping a kind-41
                        // pickup. With power 1 and no bombs, only time is set.
                        if (player2.power > 1) {
                            player2.power--;
                            for (y = 0; y < 35; y++) {
                                if (plane[y][0] != 0) {
                                    continue;
                                }
                                plane[y][1] = player2.x;
                                plane[y][2] = player2.y - 5;
                                plane[y][0] = 40;
                                plane[y][5] = 0;
                                plane[y][3] = 0;
                                plane[y][6] = 2;
                                break;
                            }
                        } else if (player2.bomb > 0) {
                            player2.bomb--;
                            for (y = 0; y < 35; y++) {
                                if (plane[y][0] == 0) {
                                    plane[y][1] = player2.x;
                                    plane[y][2] = player2.y - 5;
                                    plane[y][0] = 41;
                                    plane[y][5] = 0;
                                    plane[y][3] = 0;
                                    plane[y][6] = 2;
                                    break;
                                }
                            }
                        }
                    } else {
                        // A touch during time or bombwait ends the whole pass, so the remaining
                        // planes are not checked on this call.
                        return;
                    }
                }
            }
        }
    }

    /**
     * B-layout twin of A_PlaneHit. Pickups are kinds 50 and 51, and touchArea needs at least seven
     * rows.
     */
    static void B_PlaneHit() {
        int px1 = player2.x + 4;
        int py1 = player2.y + 5;
        int px2 = player2.x + 12;
        int py2 = player2.y + 15;
        int fx1 = 0;
        int fy1 = 0;
        int fx2 = 0;
        int fy2 = 0;
        for (int i = 0; i < 35; i++) {
            if (plane[i][0] != 0 && plane[i][6] == 2) {
                switch (plane[i][0]) {
                    case 0x1 /*1*/:
                        fx1 = plane[i][1] + touchArea[0][0];
                        fy1 = plane[i][2] + touchArea[0][1];
                        fx2 = plane[i][1] + touchArea[0][2];
                        fy2 = plane[i][2] + touchArea[0][3];
                        break;
                    case 0x2 /*2*/:
                        fx1 = plane[i][1] + touchArea[1][0];
                        fy1 = plane[i][2] + touchArea[1][1];
                        fx2 = plane[i][1] + touchArea[1][2];
                        fy2 = plane[i][2] + touchArea[1][3];
                        break;
                    case 0x3 /*3*/:
                        fx1 = plane[i][1] + touchArea[2][0];
                        fy1 = plane[i][2] + touchArea[2][1];
                        fx2 = plane[i][1] + touchArea[2][2];
                        fy2 = plane[i][2] + touchArea[2][3];
                        break;
                    case 0x6 /*6*/:
                        fx1 = plane[i][1] + touchArea[3][0];
                        fy1 = plane[i][2] + touchArea[3][1];
                        fx2 = plane[i][1] + touchArea[3][2];
                        fy2 = plane[i][2] + touchArea[3][3];
                        break;
                    case 0xa /*10*/:
                        fx1 = plane[i][1] + touchArea[4][0];
                        fy1 = plane[i][2] + touchArea[4][1];
                        fx2 = plane[i][1] + touchArea[4][2];
                        fy2 = plane[i][2] + touchArea[4][3];
                        break;
                    case 0xc /*12*/:
                        fx1 = plane[i][1] + touchArea[5][0];
                        fy1 = plane[i][2] + touchArea[5][1];
                        fx2 = plane[i][1] + touchArea[5][2];
                        fy2 = plane[i][2] + touchArea[5][3];
                        break;
                    case 0x32 /*50*/:
                    case 0x33 /*51*/:
                        fx1 = plane[i][1] + touchArea[6][0];
                        fy1 = plane[i][2] + touchArea[6][1];
                        fx2 = plane[i][1] + touchArea[6][2];
                        fy2 = plane[i][2] + touchArea[6][3];
                        break;
                    default:
                        break;
                }
                if (!(px1 < fx1 || px1 > fx2 || py1 < fy1 || py1 > fy2) ||
                        (px2 >= fx1 && px2 <= fx2 && py2 >= fy1 && py2 <= fy2)) {
                    if (plane[i][0] == 50) {
                        plane[i][0] = 0;
                        if (player2.power < 4) {
                            player2.power++;
                        } else {
                            score += 2000;
                        }
                    } else if (plane[i][0] == 51) {
                        if (player2.bomb < 4) {
                            player2.bomb++;
                        } else {
                            score += 2000;
                        }
                        plane[i][0] = 0;
                    } else if (player2.time <= 0 && player2.bombwait <= 0) {
                        player2.time = 10;
                        int y;
                        if (player2.power > 1) {
                            player2.power--;
                            for (y = 0; y < 35; y++) {
                                if (plane[y][0] != 0) {
                                    continue;
                                }
                                plane[y][1] = player2.x;
                                plane[y][2] = player2.y - 5;
                                plane[y][0] = 50;
                                plane[y][5] = 0;
                                plane[y][3] = 0;
                                plane[y][6] = 2;
                                break;
                            }
                        } else if (player2.bomb > 0) {
                            player2.bomb--;
                            for (y = 0; y < 35; y++) {
                                if (plane[y][0] == 0) {
                                    plane[y][1] = player2.x;
                                    plane[y][2] = player2.y - 5;
                                    plane[y][0] = 51;
                                    plane[y][5] = 0;
                                    plane[y][3] = 0;
                                    plane[y][6] = 2;
                                    break;
                                }
                            }
                        }
                    } else {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Draw order is enemies, player shots, enemy shots, then the player. The player is drawn last
     * so it ends up on top.
     */
    void A_DrawObj(int wavecount) {
        int fx1 = 0;
        int fy1 = 0;
        int i = 0;
        for (i = 0; i < 4; i++) {
            A_DrawEnemy(i);
        }
        for (i = 0; i < 40; i++) {
            if (shot[i][0] != 0) {
                int x;
                // For kinds below 5 with column 3 set to 1..3, column 3 picks the strip row at y
                // 0, 18 or 36. Odd kinds draw 5 pixels wide. Even kinds draw 10 pixels wide,
                // shifted left by 3.
                if (shot[i][0] < 5) {
                    switch (shot[i][3]) {
                        case 0x1 /*1*/:
                            if (shot[i][0] % 2 == 1) {
                                drawClip(gm, img_my[1], shot[i][1], shot[i][2], 0, 0, 5, 18, Graphics.LEFT | Graphics.TOP);
                            } else {
                                drawClip(gm, img_my[1], shot[i][1] - 3, shot[i][2], 0, 0, 10, 18, Graphics.LEFT | Graphics.TOP);
                            }
                            break;
                        case 0x2 /*2*/:
                            if (shot[i][0] % 2 == 1) {
                                drawClip(gm, img_my[1], shot[i][1], shot[i][2], 0, 18, 5, 18, Graphics.LEFT | Graphics.TOP);
                            } else {
                                drawClip(gm, img_my[1], shot[i][1] - 3, shot[i][2], 0, 18, 10, 18, Graphics.LEFT | Graphics.TOP);
                            }
                            break;
                        case 0x3 /*3*/:
                            if (shot[i][0] % 2 == 1) {
                                drawClip(gm, img_my[1], shot[i][1], shot[i][2], 0, 36, 5, 18, Graphics.LEFT | Graphics.TOP);
                            } else {
                                drawClip(gm, img_my[1], shot[i][1] - 3, shot[i][2], 0, 36, 10, 18, Graphics.LEFT | Graphics.TOP);
                            }
                            break;
                        // Column 3 values 4..7 step through four 10-pixel frames of img_my[2],
                        // advancing once per draw. After frame 7 the slot is freed here, so this
                        // draw step is also what removes the shot.
                        case 0x4 /*4*/:
                            drawClip(gm, img_my[2], shot[i][1], shot[i][2], 0, 0, 10, 23, Graphics.LEFT | Graphics.TOP);
                            shot[i][3] = 5;
                            break;
                        case 0x5:
                            drawClip(gm, img_my[2], shot[i][1], shot[i][2], 10, 0, 10, 23, Graphics.LEFT | Graphics.TOP);
                            shot[i][3] = 6;
                            break;
                        case 0x6:
                            drawClip(gm, img_my[2], shot[i][1], shot[i][2], 20, 0, 10, 23, Graphics.LEFT | Graphics.TOP);
                            shot[i][3] = 7;
                            break;
                        case 0x7:
                            drawClip(gm, img_my[2], shot[i][1], shot[i][2], 30, 0, 10, 23, Graphics.LEFT | Graphics.TOP);
                            shot[i][3] = 0;
                            shot[i][0] = 0;
                            break;
                        default:
                            break;
                    }
                } else if (shot[i][0] == 5) {
                    // Column 3 selects a 30x30 frame, with every two values sharing a column and
                    // each 8 values moving down a row. For example, 13 gives x = 10 + (5/2)*30 =
                    // 70 and y = 30.
                    x = 10 + ((shot[i][3] % 8) / 2) * 30;
                    int y = (shot[i][3] / 8) * 30;
                    drawClip(gm, img_my[1], shot[i][1], shot[i][2], x, y, 30, 30, Graphics.LEFT | Graphics.TOP);
                } else if (shot[i][0] == 6) {
                    // A column 3 of 0 draws the 21x42 frame. Any other value draws the 21x21 frame
                    // at x 151.
                    if (shot[i][3] == 0) {
                        drawClip(gm, img_my[1], shot[i][1], shot[i][2], 130, 0, 21, 42, Graphics.LEFT | Graphics.TOP);
                    } else {
                        drawClip(gm, img_my[1], shot[i][1], shot[i][2], 151, 0, 21, 21, Graphics.LEFT | Graphics.TOP);
                    }
                }
            }
        }
        for (i = 0; i < 80; i++) {
            if (e_shot[i][0] == 1) {
                // Kind-1 enemy shots cycle through three 4x4 frames laid across at x 0, 4 and 8.
                fx1 = (timer_game % 3) * 4;
                drawClip(gm, img_my[5], e_shot[i][1], e_shot[i][2], fx1, 0, 4, 4, Graphics.LEFT | Graphics.TOP);
            } else if (e_shot[i][0] == 2) {
                // Kind-2 enemy shots cycle through three 8x8 frames stacked down from y 4. For
                // example, timer_game%3 = 2 gives y 20.
                fy1 = 4 + (timer_game % 3) * 8;
                drawClip(gm, img_my[5], e_shot[i][1], e_shot[i][2], 0, fy1, 8, 8, Graphics.LEFT | Graphics.TOP);
            }
        }
        // When player2.move is 2, only the single 20x19 frame at (0,20) is drawn.
        if (player2.move != 2) {
            if (player2.time != 0) {
                // While time is nonzero, the sprite alternates every tick between the frames at x
                // 16 and x 32.
                fx1 = 1 + (timer_game % 2);
                drawClip(gm, img_my[0], player2.x, player2.y, fx1 * 16, 0, 16, 20, Graphics.LEFT | Graphics.TOP);
            } else if (wavecount > 12 || timer_game % 2 == 0) {
                fx1 = (timer_game % 3) * 16;
                int bx = 0;
                // The lower sprite shifts with d: 0 gives no shift, 1 gives +5, and any other
                // value gives -5. The body frame is chosen as d*16.
                if (player2.d == 0) {
                    bx = 0;
                } else if (player2.d == 1) {
                    bx = 5;
                } else {
                    bx = -5;
                }
                drawClip(gm, img_my[0], player2.x + bx, player2.y + 18, fx1, 39, 16, 20, Graphics.LEFT | Graphics.TOP);
                drawClip(gm, img_my[0], player2.x, player2.y, player2.d * 16, 0, 16, 20, Graphics.LEFT | Graphics.TOP);
            }
        } else {
            drawClip(gm, img_my[0], player2.x, player2.y, 0, 20, 20, 19, Graphics.LEFT | Graphics.TOP);
        }
    }
}
