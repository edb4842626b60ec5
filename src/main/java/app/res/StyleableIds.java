/*
 * Pairs integer arrays with int constants that give positions in them, one group per array, each
 * constant named with its array's prefix and valued at the number ending its name. The constants
 * are plain offsets with no link to the arrays in code, so each one means something only against
 * the array that shares its prefix. Every array lists its values in strictly ascending order, and
 * several values recur across arrays at different positions. Inserting or removing a value shifts
 * every later position, so the constants after it would name a different entry.
 */
package app.res;

/**
 * Styleable resource IDs and indices. Each attribute array is followed by the
 * positions of its entries; positions missing from the sequence are not declared.
 */
public final class StyleableIds {
    /**
     * Eight values, so toolbarIndex0 to toolbarIndex7 cover every slot. The fourth value,
     * 2130903417, also sits in textAttrs at 4, editAttrs at 9, constraintAttrs at 1 and
     * appBarAttrs at 6, so a toolbar index cannot stand in for another array's.
     */
    public static final int[] toolbarAttrs = new int[] {
            16842964, 16843919, 16844096, 2130903417, 2130903442, 2130903706, 2130903707, 2130903989
    };
    /**
     * These index fields are compile-time constants, so Java copies their values into any class
     * that reads them. A changed value takes effect there only after that class is recompiled.
     */
    public static final int toolbarIndex0 = 0;
    public static final int toolbarIndex1 = 1;
    public static final int toolbarIndex2 = 2;
    public static final int toolbarIndex3 = 3;
    public static final int toolbarIndex4 = 4;
    public static final int toolbarIndex5 = 5;
    public static final int toolbarIndex6 = 6;
    public static final int toolbarIndex7 = 7;
    public static final int[] drawerAttrs = new int[] {
            2130903702, 2130903703
    };
    public static final int drawerIndex0 = 0;
    public static final int drawerIndex1 = 1;
    public static final int[] tabAttrs = new int[] {
            2130903588
    };
    public static final int tabIndex0 = 0;
    /**
     * Eighteen values, but only positions 0 to 16 have a constant. Position 17 holds 2130903934,
     * which also appears in menuAttrs, textAttrs, editAttrs, scrollAttrs, navigationAttrs and
     * textInputAttrs, each time at its own position.
     */
    public static final int[] recyclerAttrs = new int[] {
            16843039, 16843840, 2130903124, 2130903135, 2130903136, 2130903137, 2130903138, 2130903139,
            2130903141, 2130903142, 2130903143, 2130903512, 2130903842, 2130903844, 2130903845, 2130903848,
            2130903931, 2130903934
    };
    public static final int recyclerIndex0 = 0;
    public static final int recyclerIndex1 = 1;
    public static final int recyclerIndex2 = 2;
    public static final int recyclerIndex3 = 3;
    public static final int recyclerIndex4 = 4;
    public static final int recyclerIndex5 = 5;
    public static final int recyclerIndex6 = 6;
    public static final int recyclerIndex7 = 7;
    public static final int recyclerIndex8 = 8;
    public static final int recyclerIndex9 = 9;
    public static final int recyclerIndex10 = 10;
    public static final int recyclerIndex11 = 11;
    public static final int recyclerIndex12 = 12;
    public static final int recyclerIndex13 = 13;
    public static final int recyclerIndex14 = 14;
    public static final int recyclerIndex15 = 15;
    /**
     * recyclerIndex16 is the highest constant here, one short of the array's final position 17, so
     * the array's length cannot be taken from it.
     */
    public static final int recyclerIndex16 = 16;
    /**
     * Forty-two values across positions 0 to 41. Position 38, holding 2130903934, is the only one
     * without a constant, while 2130903931 just before it keeps menuIndex37.
     */
    public static final int[] menuAttrs = new int[] {
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903224, 2130903225,
            2130903228, 2130903229, 2130903233, 2130903234, 2130903235, 2130903237, 2130903238, 2130903239,
            2130903240, 2130903241, 2130903242, 2130903243, 2130903248, 2130903249, 2130903250, 2130903252,
            2130903267, 2130903268, 2130903269, 2130903270, 2130903271, 2130903272, 2130903273, 2130903429,
            2130903525, 2130903539, 2130903543, 2130903905, 2130903931, 2130903934, 2130903946, 2130904070,
            2130904079
    };
    public static final int menuIndex0 = 0;
    public static final int menuIndex1 = 1;
    public static final int menuIndex2 = 2;
    public static final int menuIndex3 = 3;
    public static final int menuIndex4 = 4;
    public static final int menuIndex5 = 5;
    public static final int menuIndex6 = 6;
    public static final int menuIndex7 = 7;
    public static final int menuIndex8 = 8;
    public static final int menuIndex9 = 9;
    public static final int menuIndex10 = 10;
    public static final int menuIndex11 = 11;
    public static final int menuIndex12 = 12;
    public static final int menuIndex13 = 13;
    public static final int menuIndex14 = 14;
    public static final int menuIndex15 = 15;
    public static final int menuIndex16 = 16;
    public static final int menuIndex17 = 17;
    public static final int menuIndex18 = 18;
    public static final int menuIndex19 = 19;
    public static final int menuIndex20 = 20;
    public static final int menuIndex21 = 21;
    public static final int menuIndex22 = 22;
    public static final int menuIndex23 = 23;
    public static final int menuIndex24 = 24;
    public static final int menuIndex25 = 25;
    public static final int menuIndex26 = 26;
    public static final int menuIndex27 = 27;
    public static final int menuIndex28 = 28;
    public static final int menuIndex29 = 29;
    public static final int menuIndex30 = 30;
    public static final int menuIndex31 = 31;
    public static final int menuIndex32 = 32;
    public static final int menuIndex33 = 33;
    public static final int menuIndex34 = 34;
    public static final int menuIndex35 = 35;
    public static final int menuIndex36 = 36;
    public static final int menuIndex37 = 37;
    /**
     * The step from 37 to 39 marks the undeclared position 38. Positions count from zero, so
     * menuIndex39 reads 2130903946, the fortieth value.
     */
    public static final int menuIndex39 = 39;
    public static final int menuIndex40 = 40;
    public static final int menuIndex41 = 41;
    /**
     * switchAttrs and progressAttrs share 2130903926 and 2130903954, at positions 4 and 6 here but
     * at 1 and 2 there, so switchIndex4 and progressIndex1 reach the same value.
     */
    public static final int[] switchAttrs = new int[] {
            2130903223, 2130903244, 2130903245, 2130903246, 2130903926, 2130903953, 2130903954
    };
    public static final int switchIndex0 = 0;
    public static final int switchIndex1 = 1;
    public static final int switchIndex2 = 2;
    public static final int switchIndex3 = 3;
    public static final int switchIndex4 = 4;
    public static final int switchIndex5 = 5;
    public static final int switchIndex6 = 6;
    public static final int[] chipAttrs = new int[] {
            2130903263, 2130903266
    };
    public static final int chipIndex0 = 0;
    public static final int chipIndex1 = 1;
    /**
     * 2130903756 sits at position 1 here and is the sole value of listAttrs, so buttonIndex1 and
     * listIndex0 reach the same value through different arrays and offsets.
     */
    public static final int[] buttonAttrs = new int[] {
            2130903264, 2130903756, 2130903927
    };
    public static final int buttonIndex0 = 0;
    public static final int buttonIndex1 = 1;
    public static final int buttonIndex2 = 2;
    /**
     * Twenty values, each with a constant from cardIndex0 to cardIndex19. It is the longest array
     * in the class whose positions are all declared.
     */
    public static final int[] cardAttrs = new int[] {
            2130903280, 2130903281, 2130903333, 2130903444, 2130903445, 2130903446, 2130903447, 2130903448,
            2130903449, 2130903450, 2130903454, 2130903507, 2130903770, 2130903913, 2130903915, 2130903990,
            2130904104, 2130904106, 2130904107, 2130904117
    };
    public static final int cardIndex0 = 0;
    public static final int cardIndex1 = 1;
    public static final int cardIndex2 = 2;
    public static final int cardIndex3 = 3;
    public static final int cardIndex4 = 4;
    public static final int cardIndex5 = 5;
    public static final int cardIndex6 = 6;
    public static final int cardIndex7 = 7;
    public static final int cardIndex8 = 8;
    public static final int cardIndex9 = 9;
    public static final int cardIndex10 = 10;
    public static final int cardIndex11 = 11;
    public static final int cardIndex12 = 12;
    public static final int cardIndex13 = 13;
    public static final int cardIndex14 = 14;
    public static final int cardIndex15 = 15;
    public static final int cardIndex16 = 16;
    public static final int cardIndex17 = 17;
    public static final int cardIndex18 = 18;
    public static final int cardIndex19 = 19;
    public static final int[] dialogAttrs = new int[] {
            2130903632, 2130903633
    };
    public static final int dialogIndex0 = 0;
    public static final int dialogIndex1 = 1;
    /**
     * Position 0 holds 2130903133, the sole value of badgeAttrs, so sliderIndex0 and badgeIndex0
     * are both 0 and both reach that value.
     */
    public static final int[] sliderAttrs = new int[] {
            2130903133, 2130903134
    };
    public static final int sliderIndex0 = 0;
    public static final int sliderIndex1 = 1;
    /**
     * Seventeen values with no constants for positions 13 and 14, which hold 2130903931 and
     * 2130903934, the same pair that makes up scrollAttrs. Positions 15 and 16 are still declared,
     * so textIndex15 reads 2130903946.
     */
    public static final int[] textAttrs = new int[] {
            16842766, 2130903124, 2130903125, 2130903148, 2130903417, 2130903429, 2130903460, 2130903461,
            2130903525, 2130903537, 2130903767, 2130903878, 2130903905, 2130903931, 2130903934, 2130903946,
            2130904157
    };
    public static final int textIndex0 = 0;
    public static final int textIndex1 = 1;
    public static final int textIndex2 = 2;
    public static final int textIndex3 = 3;
    public static final int textIndex4 = 4;
    public static final int textIndex5 = 5;
    public static final int textIndex6 = 6;
    public static final int textIndex7 = 7;
    public static final int textIndex8 = 8;
    public static final int textIndex9 = 9;
    public static final int textIndex10 = 10;
    public static final int textIndex11 = 11;
    public static final int textIndex12 = 12;
    public static final int textIndex15 = 15;
    public static final int textIndex16 = 16;
    public static final int[] badgeAttrs = new int[] {
            2130903133
    };
    public static final int badgeIndex0 = 0;
    public static final int[] spinnerAttrs = new int[] {
            2130903602, 2130903710
    };
    public static final int spinnerIndex0 = 0;
    public static final int spinnerIndex1 = 1;
    public static final int[] imageAttrs = new int[] {
            16843017, 16843264, 2130903508
    };
    public static final int imageIndex0 = 0;
    public static final int imageIndex1 = 1;
    public static final int imageIndex2 = 2;
    public static final int[] checkAttrs = new int[] {
            16843296
    };
    public static final int checkIndex0 = 0;
    /**
     * Twenty-one values. Positions 17 and 18, which again hold 2130903931 and 2130903934, have no
     * constant, so editIndex19 and editIndex20 read 2130903991 and 2130903992, the two values that
     * also end navigationAttrs.
     */
    public static final int[] editAttrs = new int[] {
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903124, 2130903125, 2130903342,
            2130903417, 2130903538, 2130903540, 2130903541, 2130903542, 2130903544, 2130903545, 2130903905,
            2130903931, 2130903934, 2130903991, 2130903992
    };
    public static final int editIndex0 = 0;
    public static final int editIndex1 = 1;
    public static final int editIndex2 = 2;
    public static final int editIndex3 = 3;
    public static final int editIndex4 = 4;
    public static final int editIndex5 = 5;
    public static final int editIndex6 = 6;
    public static final int editIndex7 = 7;
    public static final int editIndex8 = 8;
    public static final int editIndex9 = 9;
    public static final int editIndex10 = 10;
    public static final int editIndex11 = 11;
    public static final int editIndex12 = 12;
    public static final int editIndex13 = 13;
    public static final int editIndex14 = 14;
    public static final int editIndex15 = 15;
    public static final int editIndex16 = 16;
    /**
     * The jump from 16 to 19 skips the two undeclared positions. editIndex19 is 19, not 17,
     * because each constant keeps its real position rather than a running count of declared
     * entries.
     */
    public static final int editIndex19 = 19;
    public static final int editIndex20 = 20;
    public static final int[] progressAttrs = new int[] {
            2130903222, 2130903926, 2130903954
    };
    public static final int progressIndex0 = 0;
    public static final int progressIndex1 = 1;
    public static final int progressIndex2 = 2;
    /**
     * Ten values, but positions 0 and 5, holding 16843277 and 2130903829, have no constant, so the
     * first declared constant is bottomNavIndex1. This is the only array here whose position 0 is
     * undeclared.
     */
    public static final int[] bottomNavAttrs = new int[] {
            16843277, 2130903368, 2130903369, 2130903370, 2130903371, 2130903829, 2130903890, 2130904186,
            2130904187, 2130904188
    };
    public static final int bottomNavIndex1 = 1;
    public static final int bottomNavIndex2 = 2;
    public static final int bottomNavIndex3 = 3;
    public static final int bottomNavIndex4 = 4;
    /**
     * The step from 4 to 6 skips position 5, so bottomNavIndex6 reads 2130903890, the seventh
     * value.
     */
    public static final int bottomNavIndex6 = 6;
    public static final int bottomNavIndex7 = 7;
    public static final int bottomNavIndex8 = 8;
    public static final int bottomNavIndex9 = 9;
    /**
     * The first four values here are the same as editAttrs positions 1 to 4, but they sit at
     * positions 0 to 3, so toggleIndex0 and editIndex1 reach 16843191 from different offsets.
     */
    public static final int[] toggleAttrs = new int[] {
            16843191, 16843192, 16843193, 16843194, 2130903586, 2130903595, 2130903596, 2130903603,
            2130903604, 2130903608
    };
    public static final int toggleIndex0 = 0;
    public static final int toggleIndex1 = 1;
    public static final int toggleIndex2 = 2;
    public static final int toggleIndex3 = 3;
    public static final int toggleIndex4 = 4;
    public static final int toggleIndex5 = 5;
    public static final int toggleIndex6 = 6;
    public static final int toggleIndex7 = 7;
    public static final int toggleIndex8 = 8;
    public static final int toggleIndex9 = 9;
    /**
     * radioAttrs and seekAttrs hold the same two values in the same order, so their constants
     * match pairwise. Each new int[] is still a separate array object, and writing into one leaves
     * the other unchanged.
     */
    public static final int[] radioAttrs = new int[] {
            2130903187, 2130904158
    };
    public static final int radioIndex0 = 0;
    public static final int radioIndex1 = 1;
    public static final int[] seekAttrs = new int[] {
            2130903187, 2130904158
    };
    public static final int seekIndex0 = 0;
    public static final int seekIndex1 = 1;
    /**
     * The pair 2130903931 and 2130903934 recurs in seven arrays. Both are undeclared in textAttrs,
     * editAttrs, navigationAttrs and textInputAttrs, and only the second is undeclared in
     * recyclerAttrs and menuAttrs.
     */
    public static final int[] scrollAttrs = new int[] {
            2130903931, 2130903934
    };
    public static final int scrollIndex0 = 0;
    public static final int scrollIndex1 = 1;
    public static final int[] frameAttrs = new int[] {
            16843958, 16844159, 2130903709
    };
    public static final int frameIndex0 = 0;
    public static final int frameIndex1 = 1;
    public static final int frameIndex2 = 2;
    /**
     * frameAttrs and linearAttrs differ only at position 0, with 16843958 against 16842804.
     * Positions 1 and 2 hold the same values in both, so frameIndex1 matches linearIndex1 and
     * frameIndex2 matches linearIndex2.
     */
    public static final int[] linearAttrs = new int[] {
            16842804, 16844159, 2130903709
    };
    public static final int linearIndex0 = 0;
    public static final int linearIndex1 = 1;
    public static final int linearIndex2 = 2;
    public static final int[] gridAttrs = new int[] {
            2130903823, 2130903996, 2130904105
    };
    public static final int gridIndex0 = 0;
    public static final int gridIndex1 = 1;
    public static final int gridIndex2 = 2;
    /**
     * Eleven values, all declared. 2130903608 at position 8 also ends toggleAttrs at position 9,
     * so constraintIndex8 and toggleIndex9 reach the same value.
     */
    public static final int[] constraintAttrs = new int[] {
            2130903124, 2130903417, 2130903585, 2130903590, 2130903591, 2130903594, 2130903606, 2130903607,
            2130903608, 2130903618, 2130903774
    };
    public static final int constraintIndex0 = 0;
    public static final int constraintIndex1 = 1;
    public static final int constraintIndex2 = 2;
    public static final int constraintIndex3 = 3;
    public static final int constraintIndex4 = 4;
    public static final int constraintIndex5 = 5;
    public static final int constraintIndex6 = 6;
    public static final int constraintIndex7 = 7;
    public static final int constraintIndex8 = 8;
    public static final int constraintIndex9 = 9;
    public static final int constraintIndex10 = 10;
    public static final int[] listAttrs = new int[] {
            2130903756
    };
    public static final int listIndex0 = 0;
    public static final int[] fabAttrs = new int[] {
            2130903140
    };
    public static final int fabIndex0 = 0;
    /**
     * Ten values in two consecutive runs, 2130903337 to 2130903341 and 2130903343 to 2130903347.
     * 2130903342 is absent here but is position 8 of editAttrs, so motionIndex5 reads 2130903343.
     */
    public static final int[] motionAttrs = new int[] {
            2130903337, 2130903338, 2130903339, 2130903340, 2130903341, 2130903343, 2130903344, 2130903345,
            2130903346, 2130903347
    };
    public static final int motionIndex0 = 0;
    public static final int motionIndex1 = 1;
    public static final int motionIndex2 = 2;
    public static final int motionIndex3 = 3;
    public static final int motionIndex4 = 4;
    public static final int motionIndex5 = 5;
    public static final int motionIndex6 = 6;
    public static final int motionIndex7 = 7;
    public static final int motionIndex8 = 8;
    public static final int motionIndex9 = 9;
    /**
     * Eleven values. Positions 7 and 8, holding 2130903931 and 2130903934, have no constant, so
     * navigationIndex9 and navigationIndex10 reach 2130903991 and 2130903992.
     */
    public static final int[] navigationAttrs = new int[] {
            2130903326, 2130903327, 2130903328, 2130903329, 2130903330, 2130903331, 2130903332, 2130903931,
            2130903934, 2130903991, 2130903992
    };
    public static final int navigationIndex0 = 0;
    public static final int navigationIndex1 = 1;
    public static final int navigationIndex2 = 2;
    public static final int navigationIndex3 = 3;
    public static final int navigationIndex4 = 4;
    public static final int navigationIndex5 = 5;
    public static final int navigationIndex6 = 6;
    public static final int navigationIndex9 = 9;
    public static final int navigationIndex10 = 10;
    /**
     * Eight values, all declared. Positions 4 and 5 hold 2130903124 and 2130903125, which
     * textAttrs keeps at 1 and 2 and editAttrs at 6 and 7.
     */
    public static final int[] appBarAttrs = new int[] {
            16843039, 2130903077, 2130903096, 2130903121, 2130903124, 2130903125, 2130903417, 2130903762
    };
    public static final int appBarIndex0 = 0;
    public static final int appBarIndex1 = 1;
    public static final int appBarIndex2 = 2;
    public static final int appBarIndex3 = 3;
    public static final int appBarIndex4 = 4;
    public static final int appBarIndex5 = 5;
    public static final int appBarIndex6 = 6;
    public static final int appBarIndex7 = 7;
    /**
     * Sixteen values, with positions 11, 13 and 15 undeclared; they hold 16844165, 2130903505 and
     * 2130904074. Declared positions resume at 12 and 14 between them, so coordinatorIndex12 reads
     * 2130903494.
     */
    public static final int[] coordinatorAttrs = new int[] {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130903494, 2130903505, 2130904039, 2130904074
    };
    public static final int coordinatorIndex0 = 0;
    public static final int coordinatorIndex1 = 1;
    public static final int coordinatorIndex2 = 2;
    public static final int coordinatorIndex3 = 3;
    public static final int coordinatorIndex4 = 4;
    public static final int coordinatorIndex5 = 5;
    public static final int coordinatorIndex6 = 6;
    public static final int coordinatorIndex7 = 7;
    public static final int coordinatorIndex8 = 8;
    public static final int coordinatorIndex9 = 9;
    public static final int coordinatorIndex10 = 10;
    /**
     * Positions 11 and 13 lie on either side of this constant without constants of their own, and
     * the final position 15 has none either. The highest constant, coordinatorIndex14, therefore
     * does not mark the array's end.
     */
    public static final int coordinatorIndex12 = 12;
    public static final int coordinatorIndex14 = 14;
    public static final int[] snackbarAttrs = new int[] {
            2130904072
    };
    public static final int snackbarIndex0 = 0;
    /**
     * Sixty-five values, the longest array here, with constants for every position except 55 and
     * 56, which hold 2130903931 and 2130903934. The length, 65, is one more than the highest
     * constant, textInputIndex64.
     */
    public static final int[] textInputAttrs = new int[] {
            16842766, 16842906, 16843039, 16843071, 16843088, 2130903156, 2130903157, 2130903158, 2130903159,
            2130903160, 2130903161, 2130903162, 2130903163, 2130903164, 2130903165, 2130903166, 2130903349,
            2130903350, 2130903351, 2130903352, 2130903353, 2130903354, 2130903421, 2130903422, 2130903423,
            2130903424, 2130903425, 2130903426, 2130903431, 2130903432, 2130903433, 2130903434, 2130903435,
            2130903436, 2130903437, 2130903443, 2130903519, 2130903520, 2130903521, 2130903522, 2130903528,
            2130903529, 2130903530, 2130903531, 2130903852, 2130903853, 2130903854, 2130903855, 2130903856,
            2130903865, 2130903866, 2130903867, 2130903874, 2130903875, 2130903876, 2130903931, 2130903934,
            2130903977, 2130903978, 2130903979, 2130903980, 2130903981, 2130904000, 2130904001, 2130904002
    };
    public static final int textInputIndex0 = 0;
    public static final int textInputIndex1 = 1;
    public static final int textInputIndex2 = 2;
    public static final int textInputIndex3 = 3;
    public static final int textInputIndex4 = 4;
    public static final int textInputIndex5 = 5;
    public static final int textInputIndex6 = 6;
    public static final int textInputIndex7 = 7;
    public static final int textInputIndex8 = 8;
    public static final int textInputIndex9 = 9;
    public static final int textInputIndex10 = 10;
    public static final int textInputIndex11 = 11;
    public static final int textInputIndex12 = 12;
    public static final int textInputIndex13 = 13;
    public static final int textInputIndex14 = 14;
    public static final int textInputIndex15 = 15;
    public static final int textInputIndex16 = 16;
    public static final int textInputIndex17 = 17;
    public static final int textInputIndex18 = 18;
    public static final int textInputIndex19 = 19;
    public static final int textInputIndex20 = 20;
    public static final int textInputIndex21 = 21;
    public static final int textInputIndex22 = 22;
    public static final int textInputIndex23 = 23;
    public static final int textInputIndex24 = 24;
    public static final int textInputIndex25 = 25;
    public static final int textInputIndex26 = 26;
    public static final int textInputIndex27 = 27;
    public static final int textInputIndex28 = 28;
    public static final int textInputIndex29 = 29;
    public static final int textInputIndex30 = 30;
    public static final int textInputIndex31 = 31;
    public static final int textInputIndex32 = 32;
    public static final int textInputIndex33 = 33;
    public static final int textInputIndex34 = 34;
    public static final int textInputIndex35 = 35;
    public static final int textInputIndex36 = 36;
    public static final int textInputIndex37 = 37;
    public static final int textInputIndex38 = 38;
    public static final int textInputIndex39 = 39;
    public static final int textInputIndex40 = 40;
    public static final int textInputIndex41 = 41;
    public static final int textInputIndex42 = 42;
    public static final int textInputIndex43 = 43;
    public static final int textInputIndex44 = 44;
    public static final int textInputIndex45 = 45;
    public static final int textInputIndex46 = 46;
    public static final int textInputIndex47 = 47;
    public static final int textInputIndex48 = 48;
    public static final int textInputIndex49 = 49;
    public static final int textInputIndex50 = 50;
    public static final int textInputIndex51 = 51;
    public static final int textInputIndex52 = 52;
    public static final int textInputIndex53 = 53;
    public static final int textInputIndex54 = 54;
    /**
     * The step from 54 to 57 marks the two undeclared positions, so textInputIndex57 reads
     * 2130903977, the fifty-eighth value.
     */
    public static final int textInputIndex57 = 57;
    public static final int textInputIndex58 = 58;
    public static final int textInputIndex59 = 59;
    public static final int textInputIndex60 = 60;
    public static final int textInputIndex61 = 61;
    public static final int textInputIndex62 = 62;
    public static final int textInputIndex63 = 63;
    public static final int textInputIndex64 = 64;
    /**
     * Three values, all declared. Position 0 holds 16842804, which is also position 0 of
     * linearAttrs and menuAttrs, so tooltipIndex0, linearIndex0 and menuIndex0 all equal 0 and
     * reach the same value.
     */
    public static final int[] tooltipAttrs = new int[] {
            16842804, 2130903427, 2130903428
    };
    public static final int tooltipIndex0 = 0;
    public static final int tooltipIndex1 = 1;
    public static final int tooltipIndex2 = 2;
}
