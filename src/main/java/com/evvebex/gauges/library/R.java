package com.evvebex.gauges.library;

/**
 * Wrapper class for all library resources used in this library.
 */
public final class R {
    private R() {}

    /**
     * Wrapper class for all library attributes used in this library.
     * All members are public.
     */
    public static final class attr {
        public static int scPathTouchable = 2130969849;

        public static int sccAngleStart = 2130969851;

        public static int sccAngleSweep = 2130969852;

        public static int sccDuration = 2130969853;

        public static int sccFillArea = 2130969854;

        public static int sccFillMode = 2130969855;

        public static int sccHighValue = 2130969856;

        public static int sccLabelAlign = 2130969857;

        public static int sccLabelBending = 2130969858;

        public static int sccLabelColor = 2130969859;

        public static int sccLabelColors = 2130969860;

        public static int sccLabelColorsMode = 2130969861;

        public static int sccLabelFormat = 2130969862;

        public static int sccLabelLinked = 2130969863;

        public static int sccLabelPosition = 2130969864;

        public static int sccLabelText = 2130969865;

        public static int sccLabelUnderlined = 2130969866;

        public static int sccLowValue = 2130969867;

        public static int sccMaxHeight = 2130969868;

        public static int sccMaxWidth = 2130969869;

        public static int sccNotches = 2130969870;

        public static int sccNotchesColor = 2130969871;

        public static int sccNotchesColors = 2130969872;

        public static int sccNotchesColorsMode = 2130969873;

        public static int sccNotchesHeight = 2130969874;

        public static int sccNotchesHeights = 2130969875;

        public static int sccNotchesHeightsMode = 2130969876;

        public static int sccNotchesPosition = 2130969877;

        public static int sccNotchesRoundedCap = 2130969878;

        public static int sccNotchesWidth = 2130969879;

        public static int sccNotchesWidths = 2130969880;

        public static int sccNotchesWidthsMode = 2130969881;

        public static int sccPointerColor = 2130969882;

        public static int sccPointerColors = 2130969883;

        public static int sccPointerColorsMode = 2130969884;

        public static int sccPointerHaloAlpha = 2130969885;

        public static int sccPointerHaloSize = 2130969886;

        public static int sccPointerHeight = 2130969887;

        public static int sccPointerHeights = 2130969888;

        public static int sccPointerHeightsMode = 2130969889;

        public static int sccPointerPosition = 2130969890;

        public static int sccPointerRoundedCap = 2130969891;

        public static int sccPointerSelectMode = 2130969892;

        public static int sccPointerWidth = 2130969893;

        public static int sccPointerWidths = 2130969894;

        public static int sccPointerWidthsMode = 2130969895;

        public static int sccProgressColor = 2130969896;

        public static int sccProgressColors = 2130969897;

        public static int sccProgressColorsMode = 2130969898;

        public static int sccProgressPosition = 2130969899;

        public static int sccProgressRoundedCap = 2130969900;

        public static int sccProgressSize = 2130969901;

        public static int sccProgressWidth = 2130969902;

        public static int sccProgressWidths = 2130969903;

        public static int sccProgressWidthsMode = 2130969904;

        public static int sccSnapToNotches = 2130969905;

        public static int sccStrokeColor = 2130969906;

        public static int sccStrokeColors = 2130969907;

        public static int sccStrokeColorsMode = 2130969908;

        public static int sccStrokePosition = 2130969909;

        public static int sccStrokeRoundedCap = 2130969910;

        public static int sccStrokeWidth = 2130969911;

        public static int sccStrokeWidths = 2130969912;

        public static int sccStrokeWidthsMode = 2130969913;

        public static int sccTextAlign = 2130969914;

        public static int sccTextBending = 2130969915;

        public static int sccTextColor = 2130969916;

        public static int sccTextColors = 2130969917;

        public static int sccTextColorsMode = 2130969918;

        public static int sccTextPosition = 2130969919;

        public static int sccTextTokens = 2130969920;

        public static int sccValue = 2130969921;

        private attr() {}
    }

    /**
     * Wrapper class for all library resource ids used in this library.
     * All members are public.
     */
    public static final class id {
        public static int both = 2131427673;

        public static int center = 2131427756;

        public static int draw = 2131427924;

        public static int gradient = 2131428064;

        public static int horizontal = 2131428125;

        public static int inside = 2131428211;

        public static int left = 2131428470;

        public static int middle = 2131428756;

        public static int nearest = 2131428831;

        public static int none = 2131428855;

        public static int outside = 2131428906;

        public static int over = 2131428908;

        public static int right = 2131429120;

        public static int rough = 2131429134;

        public static int smooth = 2131429223;

        public static int solid = 2131429229;

        public static int stretch = 2131429270;

        public static int vertical = 2131429608;

        private id() {}
    }

    /**
     * Wrapper class for all library attribute arrays used in this library.
     * All members are public.
     */
    public static final class styleable {
        public static int[] ScArcGauge = new int[]{2130969851,2130969852};

        public static int ScArcGauge_sccAngleStart = 0;

        public static int ScArcGauge_sccAngleSweep = 1;

        public static int[] ScDrawer = new int[]{2130969849,2130969854,2130969855,2130969868,2130969869};

        public static int ScDrawer_scPathTouchable = 0;

        public static int ScDrawer_sccFillArea = 1;

        public static int ScDrawer_sccFillMode = 2;

        public static int ScDrawer_sccMaxHeight = 3;

        public static int ScDrawer_sccMaxWidth = 4;

        public static int[] ScGauge = new int[]{2130969853,2130969856,2130969857,2130969858,2130969859,2130969860,2130969861,2130969862,2130969863,2130969864,2130969865,2130969866,2130969867,2130969870,2130969871,2130969872,2130969873,2130969874,2130969875,2130969876,2130969877,2130969878,2130969879,2130969880,2130969881,2130969882,2130969883,2130969884,2130969885,2130969886,2130969887,2130969888,2130969889,2130969890,2130969891,2130969892,2130969893,2130969894,2130969895,2130969896,2130969897,2130969898,2130969899,2130969900,2130969901,2130969902,2130969903,2130969904,2130969905,2130969906,2130969907,2130969908,2130969909,2130969910,2130969911,2130969912,2130969913,2130969914,2130969915,2130969916,2130969917,2130969918,2130969919,2130969920,2130969921};

        public static int ScGauge_sccDuration = 0;

        public static int ScGauge_sccHighValue = 1;

        public static int ScGauge_sccLabelAlign = 2;

        public static int ScGauge_sccLabelBending = 3;

        public static int ScGauge_sccLabelColor = 4;

        public static int ScGauge_sccLabelColors = 5;

        public static int ScGauge_sccLabelColorsMode = 6;

        public static int ScGauge_sccLabelFormat = 7;

        public static int ScGauge_sccLabelLinked = 8;

        public static int ScGauge_sccLabelPosition = 9;

        public static int ScGauge_sccLabelText = 10;

        public static int ScGauge_sccLabelUnderlined = 11;

        public static int ScGauge_sccLowValue = 12;

        public static int ScGauge_sccNotches = 13;

        public static int ScGauge_sccNotchesColor = 14;

        public static int ScGauge_sccNotchesColors = 15;

        public static int ScGauge_sccNotchesColorsMode = 16;

        public static int ScGauge_sccNotchesHeight = 17;

        public static int ScGauge_sccNotchesHeights = 18;

        public static int ScGauge_sccNotchesHeightsMode = 19;

        public static int ScGauge_sccNotchesPosition = 20;

        public static int ScGauge_sccNotchesRoundedCap = 21;

        public static int ScGauge_sccNotchesWidth = 22;

        public static int ScGauge_sccNotchesWidths = 23;

        public static int ScGauge_sccNotchesWidthsMode = 24;

        public static int ScGauge_sccPointerColor = 25;

        public static int ScGauge_sccPointerColors = 26;

        public static int ScGauge_sccPointerColorsMode = 27;

        public static int ScGauge_sccPointerHaloAlpha = 28;

        public static int ScGauge_sccPointerHaloSize = 29;

        public static int ScGauge_sccPointerHeight = 30;

        public static int ScGauge_sccPointerHeights = 31;

        public static int ScGauge_sccPointerHeightsMode = 32;

        public static int ScGauge_sccPointerPosition = 33;

        public static int ScGauge_sccPointerRoundedCap = 34;

        public static int ScGauge_sccPointerSelectMode = 35;

        public static int ScGauge_sccPointerWidth = 36;

        public static int ScGauge_sccPointerWidths = 37;

        public static int ScGauge_sccPointerWidthsMode = 38;

        public static int ScGauge_sccProgressColor = 39;

        public static int ScGauge_sccProgressColors = 40;

        public static int ScGauge_sccProgressColorsMode = 41;

        public static int ScGauge_sccProgressPosition = 42;

        public static int ScGauge_sccProgressRoundedCap = 43;

        public static int ScGauge_sccProgressSize = 44;

        public static int ScGauge_sccProgressWidth = 45;

        public static int ScGauge_sccProgressWidths = 46;

        public static int ScGauge_sccProgressWidthsMode = 47;

        public static int ScGauge_sccSnapToNotches = 48;

        public static int ScGauge_sccStrokeColor = 49;

        public static int ScGauge_sccStrokeColors = 50;

        public static int ScGauge_sccStrokeColorsMode = 51;

        public static int ScGauge_sccStrokePosition = 52;

        public static int ScGauge_sccStrokeRoundedCap = 53;

        public static int ScGauge_sccStrokeWidth = 54;

        public static int ScGauge_sccStrokeWidths = 55;

        public static int ScGauge_sccStrokeWidthsMode = 56;

        public static int ScGauge_sccTextAlign = 57;

        public static int ScGauge_sccTextBending = 58;

        public static int ScGauge_sccTextColor = 59;

        public static int ScGauge_sccTextColors = 60;

        public static int ScGauge_sccTextColorsMode = 61;

        public static int ScGauge_sccTextPosition = 62;

        public static int ScGauge_sccTextTokens = 63;

        public static int ScGauge_sccValue = 64;

        private styleable() {}
    }
}
