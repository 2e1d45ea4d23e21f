/*
 * Supplies a fixed table of named int constants, one per colour entry, which other code reads by
 * field name. The class has no state and no methods, so there is no call order to keep. Every
 * value shares the upper half 0x7f06, and the lower half counts up by one from 0x0000 in the same
 * order that the field names sort by character code. Each field is a static final int set from a
 * literal, so Java treats it as a compile-time constant and copies the number into every class
 * that uses it when that class is compiled. A changed value here therefore reaches callers only
 * after they are recompiled too.
 */
package com.heytap.ocsp.client;

/**
 * Constant ids for colour resources.
 */
public final class R$color {
    /**
     * Offset 0x0000 is the first value. Each field's low half equals its zero-based position in
     * this listing, so the field at position n holds 0x7f060000 + n. For example,
     * NXColorRedFirstLight1Normal sits two places down and holds 0x7f060002.
     */
    public static final int NXColorGreenFirstLight1Normal = 0x7f060000;
    public static final int NXColorGreenFirstLight1Pressed = 0x7f060001;
    public static final int NXColorRedFirstLight1Normal = 0x7f060002;
    public static final int NXColorRedFirstLight1Pressed = 0x7f060003;
    /**
     * The name is kept as spelled. It sorts after the Red pair and before the Yellow pair because
     * 'S' follows 'R' and comes before 'Y', which is why it takes offsets 0x0004 and 0x0005.
     */
    public static final int NXColorSkyBlueirstLight1Normal = 0x7f060004;
    public static final int NXColorSkyBlueirstLight1Pressed = 0x7f060005;
    public static final int NXColorYellowFirstLight1Normal = 0x7f060006;
    public static final int NXColorYellowFirstLight1Pressed = 0x7f060007;
    /**
     * Names starting with 'NXS' follow all the 'NXC' names, since 'S' (0x53) sorts above 'C'
     * (0x43). This pair therefore sits at 0x0008 and 0x0009, right after the last Yellow entry.
     */
    public static final int NXSpinnerItem_text_color = 0x7f060008;
    public static final int NXSpinnerItem_text_color_theme3 = 0x7f060009;
    /**
     * The underscore (0x5F) sorts between the uppercase and lowercase letters. The two 'NX_' names
     * therefore come after the 'NXS' pair and before the 'NXb' names, at 0x000a and 0x000b.
     */
    public static final int NX_color_dialog_fragment_navigation_bar_color = 0x7f06000a;
    public static final int NX_color_preference_secondary_text_color_disabled = 0x7f06000b;
    public static final int NXbig_tag_color = 0x7f06000c;
    /**
     * The suffix order within a group is: the bare name, then Theme3, then Theme4, because the
     * digit '3' sorts before '4'. This bar group takes 0x000d to 0x000f.
     */
    public static final int NXblueBarCheckedDisabledColor = 0x7f06000d;
    public static final int NXblueBarCheckedDisabledColorTheme3 = 0x7f06000e;
    public static final int NXblueBarCheckedDisabledColorTheme4 = 0x7f06000f;
    public static final int NXblueInnerCircleCheckedDisabledColor = 0x7f060010;
    public static final int NXblueInnerCircleCheckedDisabledColorTheme3 = 0x7f060011;
    public static final int NXblueInnerCircleCheckedDisabledColorTheme4 = 0x7f060012;
    /**
     * NXblur_cover_color comes after every NXblue name because 'r' sorts after 'e' at the fifth
     * letter. That gives it 0x0013.
     */
    public static final int NXblur_cover_color = 0x7f060013;
    public static final int NXcard_aquatic = 0x7f060014;
    public static final int NXcard_tropical = 0x7f060015;
    /**
     * NXcard names come before this one because 'a' sorts before 'o'. NXcolorAccent, at 0x0016, is
     * the first 'NXcolor' name, and since 'A' sorts before 'B' it comes ahead of the whole
     * NXcolorBlue series, which starts at 0x0017.
     */
    public static final int NXcolorAccent = 0x7f060016;
    /**
     * From here, names within one colour and rank follow a fixed suffix order: the bare name, then
     * Compat, CompatTheme3, Theme3 and Theme5. This holds because 'C' sorts before 'T' and '3'
     * sorts before '5'. For example, the five BarDisabledColor ids for this rank run from 0x0017
     * to 0x001b.
     */
    public static final int NXcolorBlueFirstBarDisabledColor = 0x7f060017;
    public static final int NXcolorBlueFirstBarDisabledColorCompat = 0x7f060018;
    public static final int NXcolorBlueFirstBarDisabledColorCompatTheme3 = 0x7f060019;
    public static final int NXcolorBlueFirstBarDisabledColorTheme3 = 0x7f06001a;
    public static final int NXcolorBlueFirstBarDisabledColorTheme5 = 0x7f06001b;
    /**
     * Light1 names sort before the matching Light names because the digit '1' (0x31) is below 'N'
     * and 'P'. So Light1Normal (0x001c) and Light1Pressed (0x001d) come before LightNormal at
     * 0x001e.
     */
    public static final int NXcolorBlueFirstLight1Normal = 0x7f06001c;
    public static final int NXcolorBlueFirstLight1Pressed = 0x7f06001d;
    public static final int NXcolorBlueFirstLightNormal = 0x7f06001e;
    public static final int NXcolorBlueFirstLightNormalCompat = 0x7f06001f;
    public static final int NXcolorBlueFirstLightNormalCompatTheme3 = 0x7f060020;
    public static final int NXcolorBlueFirstLightNormalTheme3 = 0x7f060021;
    public static final int NXcolorBlueFirstLightNormalTheme5 = 0x7f060022;
    /**
     * LightPressed follows LightNormal because 'P' sorts after 'N'. Its five suffix variants take
     * 0x0023 to 0x0027.
     */
    public static final int NXcolorBlueFirstLightPressed = 0x7f060023;
    public static final int NXcolorBlueFirstLightPressedCompat = 0x7f060024;
    public static final int NXcolorBlueFirstLightPressedCompatTheme3 = 0x7f060025;
    public static final int NXcolorBlueFirstLightPressedTheme3 = 0x7f060026;
    public static final int NXcolorBlueFirstLightPressedTheme5 = 0x7f060027;
    /**
     * The plain Normal series starts at 0x0028, after all the Light entries, because 'N' sorts
     * after 'L'. Pressed follows Normal and TextHighLight follows Pressed by the same letter
     * order, so this First rank ends at 0x0036.
     */
    public static final int NXcolorBlueFirstNormal = 0x7f060028;
    public static final int NXcolorBlueFirstNormalCompat = 0x7f060029;
    public static final int NXcolorBlueFirstNormalCompatTheme3 = 0x7f06002a;
    public static final int NXcolorBlueFirstNormalTheme3 = 0x7f06002b;
    public static final int NXcolorBlueFirstNormalTheme5 = 0x7f06002c;
    public static final int NXcolorBlueFirstPressed = 0x7f06002d;
    public static final int NXcolorBlueFirstPressedCompat = 0x7f06002e;
    public static final int NXcolorBlueFirstPressedCompatTheme3 = 0x7f06002f;
    public static final int NXcolorBlueFirstPressedTheme3 = 0x7f060030;
    public static final int NXcolorBlueFirstPressedTheme5 = 0x7f060031;
    public static final int NXcolorBlueFirstTextHighLight = 0x7f060032;
    public static final int NXcolorBlueFirstTextHighLightCompat = 0x7f060033;
    public static final int NXcolorBlueFirstTextHighLightCompatTheme3 = 0x7f060034;
    public static final int NXcolorBlueFirstTextHighLightTheme3 = 0x7f060035;
    public static final int NXcolorBlueFirstTextHighLightTheme5 = 0x7f060036;
    /**
     * Fourth comes before Second and Third because of letter order ('F' before 'S' before 'T'),
     * not the order of the words as numbers. The Fourth series starts at 0x0037 and has no Theme5
     * names, so each five-id group of the First rank becomes four ids here. The series spans 26
     * ids, up to 0x0050.
     */
    public static final int NXcolorBlueFourthBarDisabledColor = 0x7f060037;
    public static final int NXcolorBlueFourthBarDisabledColorCompat = 0x7f060038;
    public static final int NXcolorBlueFourthBarDisabledColorCompatTheme3 = 0x7f060039;
    public static final int NXcolorBlueFourthBarDisabledColorTheme3 = 0x7f06003a;
    public static final int NXcolorBlueFourthLight1Normal = 0x7f06003b;
    public static final int NXcolorBlueFourthLight1Pressed = 0x7f06003c;
    public static final int NXcolorBlueFourthLightNormal = 0x7f06003d;
    public static final int NXcolorBlueFourthLightNormalCompat = 0x7f06003e;
    public static final int NXcolorBlueFourthLightNormalCompatTheme3 = 0x7f06003f;
    public static final int NXcolorBlueFourthLightNormalTheme3 = 0x7f060040;
    public static final int NXcolorBlueFourthLightPressed = 0x7f060041;
    public static final int NXcolorBlueFourthLightPressedCompat = 0x7f060042;
    public static final int NXcolorBlueFourthLightPressedCompatTheme3 = 0x7f060043;
    public static final int NXcolorBlueFourthLightPressedTheme3 = 0x7f060044;
    public static final int NXcolorBlueFourthNormal = 0x7f060045;
    public static final int NXcolorBlueFourthNormalCompat = 0x7f060046;
    public static final int NXcolorBlueFourthNormalCompatTheme3 = 0x7f060047;
    public static final int NXcolorBlueFourthNormalTheme3 = 0x7f060048;
    public static final int NXcolorBlueFourthPressed = 0x7f060049;
    public static final int NXcolorBlueFourthPressedCompat = 0x7f06004a;
    public static final int NXcolorBlueFourthPressedCompatTheme3 = 0x7f06004b;
    public static final int NXcolorBlueFourthPressedTheme3 = 0x7f06004c;
    public static final int NXcolorBlueFourthTextHighLight = 0x7f06004d;
    public static final int NXcolorBlueFourthTextHighLightCompat = 0x7f06004e;
    public static final int NXcolorBlueFourthTextHighLightCompatTheme3 = 0x7f06004f;
    public static final int NXcolorBlueFourthTextHighLightTheme3 = 0x7f060050;
    /**
     * Second repeats the Fourth layout exactly: the same suffixes in the same order, 26 ids from
     * 0x0051 to 0x006a.
     */
    public static final int NXcolorBlueSecondBarDisabledColor = 0x7f060051;
    public static final int NXcolorBlueSecondBarDisabledColorCompat = 0x7f060052;
    public static final int NXcolorBlueSecondBarDisabledColorCompatTheme3 = 0x7f060053;
    public static final int NXcolorBlueSecondBarDisabledColorTheme3 = 0x7f060054;
    public static final int NXcolorBlueSecondLight1Normal = 0x7f060055;
    public static final int NXcolorBlueSecondLight1Pressed = 0x7f060056;
    public static final int NXcolorBlueSecondLightNormal = 0x7f060057;
    public static final int NXcolorBlueSecondLightNormalCompat = 0x7f060058;
    public static final int NXcolorBlueSecondLightNormalCompatTheme3 = 0x7f060059;
    public static final int NXcolorBlueSecondLightNormalTheme3 = 0x7f06005a;
    public static final int NXcolorBlueSecondLightPressed = 0x7f06005b;
    public static final int NXcolorBlueSecondLightPressedCompat = 0x7f06005c;
    public static final int NXcolorBlueSecondLightPressedCompatTheme3 = 0x7f06005d;
    public static final int NXcolorBlueSecondLightPressedTheme3 = 0x7f06005e;
    public static final int NXcolorBlueSecondNormal = 0x7f06005f;
    public static final int NXcolorBlueSecondNormalCompat = 0x7f060060;
    public static final int NXcolorBlueSecondNormalCompatTheme3 = 0x7f060061;
    public static final int NXcolorBlueSecondNormalTheme3 = 0x7f060062;
    public static final int NXcolorBlueSecondPressed = 0x7f060063;
    public static final int NXcolorBlueSecondPressedCompat = 0x7f060064;
    public static final int NXcolorBlueSecondPressedCompatTheme3 = 0x7f060065;
    public static final int NXcolorBlueSecondPressedTheme3 = 0x7f060066;
    public static final int NXcolorBlueSecondTextHighLight = 0x7f060067;
    public static final int NXcolorBlueSecondTextHighLightCompat = 0x7f060068;
    public static final int NXcolorBlueSecondTextHighLightCompatTheme3 = 0x7f060069;
    public static final int NXcolorBlueSecondTextHighLightTheme3 = 0x7f06006a;
    /**
     * Third follows Second because 'T' sorts after 'S'. It has the same 26-id layout again, from
     * 0x006b to 0x0084.
     */
    public static final int NXcolorBlueThirdBarDisabledColor = 0x7f06006b;
    public static final int NXcolorBlueThirdBarDisabledColorCompat = 0x7f06006c;
    public static final int NXcolorBlueThirdBarDisabledColorCompatTheme3 = 0x7f06006d;
    public static final int NXcolorBlueThirdBarDisabledColorTheme3 = 0x7f06006e;
    public static final int NXcolorBlueThirdLight1Normal = 0x7f06006f;
    public static final int NXcolorBlueThirdLight1Pressed = 0x7f060070;
    public static final int NXcolorBlueThirdLightNormal = 0x7f060071;
    public static final int NXcolorBlueThirdLightNormalCompat = 0x7f060072;
    public static final int NXcolorBlueThirdLightNormalCompatTheme3 = 0x7f060073;
    public static final int NXcolorBlueThirdLightNormalTheme3 = 0x7f060074;
    public static final int NXcolorBlueThirdLightPressed = 0x7f060075;
    public static final int NXcolorBlueThirdLightPressedCompat = 0x7f060076;
    public static final int NXcolorBlueThirdLightPressedCompatTheme3 = 0x7f060077;
    public static final int NXcolorBlueThirdLightPressedTheme3 = 0x7f060078;
    public static final int NXcolorBlueThirdNormal = 0x7f060079;
    public static final int NXcolorBlueThirdNormalCompat = 0x7f06007a;
    public static final int NXcolorBlueThirdNormalCompatTheme3 = 0x7f06007b;
    public static final int NXcolorBlueThirdNormalTheme3 = 0x7f06007c;
    public static final int NXcolorBlueThirdPressed = 0x7f06007d;
    public static final int NXcolorBlueThirdPressedCompat = 0x7f06007e;
    public static final int NXcolorBlueThirdPressedCompatTheme3 = 0x7f06007f;
    public static final int NXcolorBlueThirdPressedTheme3 = 0x7f060080;
    public static final int NXcolorBlueThirdTextHighLight = 0x7f060081;
    public static final int NXcolorBlueThirdTextHighLightCompat = 0x7f060082;
    public static final int NXcolorBlueThirdTextHighLightCompatTheme3 = 0x7f060083;
    public static final int NXcolorBlueThirdTextHighLightTheme3 = 0x7f060084;
    /**
     * The BlueTint names come after Third because 'i' sorts after 'h' in 'Ti' against 'Th'. Their
     * suffix set differs from the earlier groups: Theme2 and Theme4 appear alongside Theme3 and
     * Theme5, and there is no Compat.
     */
    public static final int NXcolorBlueTintControlDisabled = 0x7f060085;
    public static final int NXcolorBlueTintControlDisabledTheme3 = 0x7f060086;
    public static final int NXcolorBlueTintControlDisabledTheme4 = 0x7f060087;
    public static final int NXcolorBlueTintControlNormal = 0x7f060088;
    /**
     * NormalPreferenceBg and its variants sit between NXcolorBlueTintControlNormal and
     * NormalTheme2. The shorter name sorts first, and 'P' sorts before 'T'.
     */
    public static final int NXcolorBlueTintControlNormalPreferenceBg = 0x7f060089;
    public static final int NXcolorBlueTintControlNormalPreferenceBgTheme3 = 0x7f06008a;
    public static final int NXcolorBlueTintControlNormalPreferenceBgTheme4 = 0x7f06008b;
    public static final int NXcolorBlueTintControlNormalTheme2 = 0x7f06008c;
    public static final int NXcolorBlueTintControlNormalTheme3 = 0x7f06008d;
    public static final int NXcolorBlueTintControlNormalTheme4 = 0x7f06008e;
    public static final int NXcolorBlueTintControlNormalTheme5 = 0x7f06008f;
    public static final int NXcolorBlueTintControlPressed = 0x7f060090;
    public static final int NXcolorBlueTintControlPressedTheme3 = 0x7f060091;
    public static final int NXcolorBlueTintControlPressedTheme4 = 0x7f060092;
    /**
     * TintControl names come before TintLight names because 'C' sorts before 'L'. The Blue tint
     * set spans 20 ids, and the whole Blue series ends at 0x0098 with
     * NXcolorBlueTintLightPressedTheme4.
     */
    public static final int NXcolorBlueTintLightNormal = 0x7f060093;
    public static final int NXcolorBlueTintLightNormalTheme3 = 0x7f060094;
    public static final int NXcolorBlueTintLightNormalTheme4 = 0x7f060095;
    public static final int NXcolorBlueTintLightPressed = 0x7f060096;
    public static final int NXcolorBlueTintLightPressedTheme3 = 0x7f060097;
    public static final int NXcolorBlueTintLightPressedTheme4 = 0x7f060098;
    /**
     * Green names start at 0x0099 and follow the Blue layout. The First rank again carries Theme5
     * variants, and Fourth, Second and Third follow in letter order. Unlike Blue First, this rank
     * has no lowercase Light1 pair, so it holds 30 ids, up to 0x00b6. The capital-C name
     * NXColorGreenFirstLight1Normal sorts to the very start of the list instead.
     */
    public static final int NXcolorGreenFirstBarDisabledColor = 0x7f060099;
    public static final int NXcolorGreenFirstBarDisabledColorCompat = 0x7f06009a;
    public static final int NXcolorGreenFirstBarDisabledColorCompatTheme3 = 0x7f06009b;
    public static final int NXcolorGreenFirstBarDisabledColorTheme3 = 0x7f06009c;
    public static final int NXcolorGreenFirstBarDisabledColorTheme5 = 0x7f06009d;
    public static final int NXcolorGreenFirstLightNormal = 0x7f06009e;
    public static final int NXcolorGreenFirstLightNormalCompat = 0x7f06009f;
    public static final int NXcolorGreenFirstLightNormalCompatTheme3 = 0x7f0600a0;
    public static final int NXcolorGreenFirstLightNormalTheme3 = 0x7f0600a1;
    public static final int NXcolorGreenFirstLightNormalTheme5 = 0x7f0600a2;
    public static final int NXcolorGreenFirstLightPressed = 0x7f0600a3;
    public static final int NXcolorGreenFirstLightPressedCompat = 0x7f0600a4;
    public static final int NXcolorGreenFirstLightPressedCompatTheme3 = 0x7f0600a5;
    public static final int NXcolorGreenFirstLightPressedTheme3 = 0x7f0600a6;
    public static final int NXcolorGreenFirstLightPressedTheme5 = 0x7f0600a7;
    public static final int NXcolorGreenFirstNormal = 0x7f0600a8;
    public static final int NXcolorGreenFirstNormalCompat = 0x7f0600a9;
    public static final int NXcolorGreenFirstNormalCompatTheme3 = 0x7f0600aa;
    public static final int NXcolorGreenFirstNormalTheme3 = 0x7f0600ab;
    public static final int NXcolorGreenFirstNormalTheme5 = 0x7f0600ac;
    public static final int NXcolorGreenFirstPressed = 0x7f0600ad;
    public static final int NXcolorGreenFirstPressedCompat = 0x7f0600ae;
    public static final int NXcolorGreenFirstPressedCompatTheme3 = 0x7f0600af;
    public static final int NXcolorGreenFirstPressedTheme3 = 0x7f0600b0;
    public static final int NXcolorGreenFirstPressedTheme5 = 0x7f0600b1;
    public static final int NXcolorGreenFirstTextHighLight = 0x7f0600b2;
    public static final int NXcolorGreenFirstTextHighLightCompat = 0x7f0600b3;
    public static final int NXcolorGreenFirstTextHighLightCompatTheme3 = 0x7f0600b4;
    public static final int NXcolorGreenFirstTextHighLightTheme3 = 0x7f0600b5;
    public static final int NXcolorGreenFirstTextHighLightTheme5 = 0x7f0600b6;
    public static final int NXcolorGreenFourthBarDisabledColor = 0x7f0600b7;
    public static final int NXcolorGreenFourthBarDisabledColorCompat = 0x7f0600b8;
    public static final int NXcolorGreenFourthBarDisabledColorCompatTheme3 = 0x7f0600b9;
    public static final int NXcolorGreenFourthBarDisabledColorTheme3 = 0x7f0600ba;
    /**
     * Green Fourth does include its Light1 pair, at 0x00bb and 0x00bc. That matches the Blue
     * Fourth group, so this rank also spans 26 ids.
     */
    public static final int NXcolorGreenFourthLight1Normal = 0x7f0600bb;
    public static final int NXcolorGreenFourthLight1Pressed = 0x7f0600bc;
    public static final int NXcolorGreenFourthLightNormal = 0x7f0600bd;
    public static final int NXcolorGreenFourthLightNormalCompat = 0x7f0600be;
    public static final int NXcolorGreenFourthLightNormalCompatTheme3 = 0x7f0600bf;
    public static final int NXcolorGreenFourthLightNormalTheme3 = 0x7f0600c0;
    public static final int NXcolorGreenFourthLightPressed = 0x7f0600c1;
    public static final int NXcolorGreenFourthLightPressedCompat = 0x7f0600c2;
    public static final int NXcolorGreenFourthLightPressedCompatTheme3 = 0x7f0600c3;
    public static final int NXcolorGreenFourthLightPressedTheme3 = 0x7f0600c4;
    public static final int NXcolorGreenFourthNormal = 0x7f0600c5;
    public static final int NXcolorGreenFourthNormalCompat = 0x7f0600c6;
    public static final int NXcolorGreenFourthNormalCompatTheme3 = 0x7f0600c7;
    public static final int NXcolorGreenFourthNormalTheme3 = 0x7f0600c8;
    public static final int NXcolorGreenFourthPressed = 0x7f0600c9;
    public static final int NXcolorGreenFourthPressedCompat = 0x7f0600ca;
    public static final int NXcolorGreenFourthPressedCompatTheme3 = 0x7f0600cb;
    public static final int NXcolorGreenFourthPressedTheme3 = 0x7f0600cc;
    public static final int NXcolorGreenFourthTextHighLight = 0x7f0600cd;
    public static final int NXcolorGreenFourthTextHighLightCompat = 0x7f0600ce;
    public static final int NXcolorGreenFourthTextHighLightCompatTheme3 = 0x7f0600cf;
    public static final int NXcolorGreenFourthTextHighLightTheme3 = 0x7f0600d0;
    /**
     * Green Second takes the 26 ids from 0x00d1 to 0x00ea, in the same suffix order as Blue
     * Second.
     */
    public static final int NXcolorGreenSecondBarDisabledColor = 0x7f0600d1;
    public static final int NXcolorGreenSecondBarDisabledColorCompat = 0x7f0600d2;
    public static final int NXcolorGreenSecondBarDisabledColorCompatTheme3 = 0x7f0600d3;
    public static final int NXcolorGreenSecondBarDisabledColorTheme3 = 0x7f0600d4;
    public static final int NXcolorGreenSecondLight1Normal = 0x7f0600d5;
    public static final int NXcolorGreenSecondLight1Pressed = 0x7f0600d6;
    public static final int NXcolorGreenSecondLightNormal = 0x7f0600d7;
    public static final int NXcolorGreenSecondLightNormalCompat = 0x7f0600d8;
    public static final int NXcolorGreenSecondLightNormalCompatTheme3 = 0x7f0600d9;
    public static final int NXcolorGreenSecondLightNormalTheme3 = 0x7f0600da;
    public static final int NXcolorGreenSecondLightPressed = 0x7f0600db;
    public static final int NXcolorGreenSecondLightPressedCompat = 0x7f0600dc;
    public static final int NXcolorGreenSecondLightPressedCompatTheme3 = 0x7f0600dd;
    public static final int NXcolorGreenSecondLightPressedTheme3 = 0x7f0600de;
    public static final int NXcolorGreenSecondNormal = 0x7f0600df;
    public static final int NXcolorGreenSecondNormalCompat = 0x7f0600e0;
    public static final int NXcolorGreenSecondNormalCompatTheme3 = 0x7f0600e1;
    public static final int NXcolorGreenSecondNormalTheme3 = 0x7f0600e2;
    public static final int NXcolorGreenSecondPressed = 0x7f0600e3;
    public static final int NXcolorGreenSecondPressedCompat = 0x7f0600e4;
    public static final int NXcolorGreenSecondPressedCompatTheme3 = 0x7f0600e5;
    public static final int NXcolorGreenSecondPressedTheme3 = 0x7f0600e6;
    public static final int NXcolorGreenSecondTextHighLight = 0x7f0600e7;
    public static final int NXcolorGreenSecondTextHighLightCompat = 0x7f0600e8;
    public static final int NXcolorGreenSecondTextHighLightCompatTheme3 = 0x7f0600e9;
    public static final int NXcolorGreenSecondTextHighLightTheme3 = 0x7f0600ea;
    /**
     * Green Third takes 0x00eb to 0x0104. The offset crosses 0x00ff into 0x0100 with no gap, so
     * the low half keeps counting past one byte.
     */
    public static final int NXcolorGreenThirdBarDisabledColor = 0x7f0600eb;
    public static final int NXcolorGreenThirdBarDisabledColorCompat = 0x7f0600ec;
    public static final int NXcolorGreenThirdBarDisabledColorCompatTheme3 = 0x7f0600ed;
    public static final int NXcolorGreenThirdBarDisabledColorTheme3 = 0x7f0600ee;
    public static final int NXcolorGreenThirdLight1Normal = 0x7f0600ef;
    public static final int NXcolorGreenThirdLight1Pressed = 0x7f0600f0;
    public static final int NXcolorGreenThirdLightNormal = 0x7f0600f1;
    public static final int NXcolorGreenThirdLightNormalCompat = 0x7f0600f2;
    public static final int NXcolorGreenThirdLightNormalCompatTheme3 = 0x7f0600f3;
    public static final int NXcolorGreenThirdLightNormalTheme3 = 0x7f0600f4;
    public static final int NXcolorGreenThirdLightPressed = 0x7f0600f5;
    public static final int NXcolorGreenThirdLightPressedCompat = 0x7f0600f6;
    public static final int NXcolorGreenThirdLightPressedCompatTheme3 = 0x7f0600f7;
    public static final int NXcolorGreenThirdLightPressedTheme3 = 0x7f0600f8;
    public static final int NXcolorGreenThirdNormal = 0x7f0600f9;
    public static final int NXcolorGreenThirdNormalCompat = 0x7f0600fa;
    public static final int NXcolorGreenThirdNormalCompatTheme3 = 0x7f0600fb;
    public static final int NXcolorGreenThirdNormalTheme3 = 0x7f0600fc;
    public static final int NXcolorGreenThirdPressed = 0x7f0600fd;
    public static final int NXcolorGreenThirdPressedCompat = 0x7f0600fe;
    public static final int NXcolorGreenThirdPressedCompatTheme3 = 0x7f0600ff;
    public static final int NXcolorGreenThirdPressedTheme3 = 0x7f060100;
    public static final int NXcolorGreenThirdTextHighLight = 0x7f060101;
    public static final int NXcolorGreenThirdTextHighLightCompat = 0x7f060102;
    public static final int NXcolorGreenThirdTextHighLightCompatTheme3 = 0x7f060103;
    public static final int NXcolorGreenThirdTextHighLightTheme3 = 0x7f060104;
    /**
     * The Green tint set has no Theme2 or Theme5 variant of TintControlNormal and no Theme4
     * PreferenceBg entry. It therefore spans 17 ids, 0x0105 to 0x0115, against 20 for Blue.
     */
    public static final int NXcolorGreenTintControlDisabled = 0x7f060105;
    public static final int NXcolorGreenTintControlDisabledTheme3 = 0x7f060106;
    public static final int NXcolorGreenTintControlDisabledTheme4 = 0x7f060107;
    public static final int NXcolorGreenTintControlNormal = 0x7f060108;
    public static final int NXcolorGreenTintControlNormalPreferenceBg = 0x7f060109;
    public static final int NXcolorGreenTintControlNormalPreferenceBgTheme3 = 0x7f06010a;
    public static final int NXcolorGreenTintControlNormalTheme3 = 0x7f06010b;
    public static final int NXcolorGreenTintControlNormalTheme4 = 0x7f06010c;
    public static final int NXcolorGreenTintControlPressed = 0x7f06010d;
    public static final int NXcolorGreenTintControlPressedTheme3 = 0x7f06010e;
    public static final int NXcolorGreenTintControlPressedTheme4 = 0x7f06010f;
    public static final int NXcolorGreenTintLightNormal = 0x7f060110;
    public static final int NXcolorGreenTintLightNormalTheme3 = 0x7f060111;
    public static final int NXcolorGreenTintLightNormalTheme4 = 0x7f060112;
    public static final int NXcolorGreenTintLightPressed = 0x7f060113;
    public static final int NXcolorGreenTintLightPressedTheme3 = 0x7f060114;
    public static final int NXcolorGreenTintLightPressedTheme4 = 0x7f060115;
    /**
     * Orange entries follow all the Green ones because 'O' sorts after 'G'. Only the four
     * BarDisabledColor variants appear, at 0x0116 to 0x0119.
     */
    public static final int NXcolorOrangeFirstBarDisabledColor = 0x7f060116;
    public static final int NXcolorOrangeFirstBarDisabledColorCompat = 0x7f060117;
    public static final int NXcolorOrangeFirstBarDisabledColorCompatTheme3 = 0x7f060118;
    /**
     * This is the last id in the class, 0x7f060119, whose low half 0x0119 is 281. The listing
     * therefore holds 282 consecutive values from 0x7f060000, with no gap or repeat, so any two
     * fields here can be told apart by value alone.
     */
    public static final int NXcolorOrangeFirstBarDisabledColorTheme3 = 0x7f060119;
}
