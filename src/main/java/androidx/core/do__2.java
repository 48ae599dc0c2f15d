/*
 * Holds integer resource identifiers that other code looks up by field name, grouped into four
 * nested classes. do__3, if__2 and for__2 map names to single ids. int__2 builds id arrays in its
 * static initializer, mixing literal numbers with do__3 ids, and pairs each array with index
 * constants that name positions inside it. A few fields are blank finals set in static blocks
 * rather than constants, so reading them at run time triggers that class's initialization, and
 * int__2's initializer relies on this when it reads do__3.alpha.
 */
package androidx.core;

public final class do__2 {
    /**
     * Ids here are the numbers int__2 copies into its FontFamilyFont, FontFamily and
     * ColorStateListItem arrays, so changing one here changes the matching array slot.
     */
    public static final class do__3 {
        /**
         * alpha has no initializer and gets its value in the static block below, so it is not a
         * compile-time constant. Code that reads it, including int__2's initializer, loads it at
         * run time and causes do__3 to be initialized first.
         */
        public static final int alpha;
        public static final int font = 2130968837;
        public static final int fontProviderAuthority = 2130968839;
        public static final int fontProviderCerts = 2130968840;
        public static final int fontProviderFetchStrategy = 2130968841;
        public static final int fontProviderFetchTimeout = 2130968842;
        public static final int fontProviderPackage = 2130968843;
        public static final int fontProviderQuery = 2130968844;
        public static final int fontStyle = 2130968845;
        public static final int fontVariationSettings = 2130968846;
        public static final int fontWeight = 2130968847;
        public static final int ttcIndex = 2130969234;

        static {
            alpha = 2130968618;
        }
    }

    /**
     * Ids here are plain lookup values that nothing else in this class reads.
     */
    public static final class if__2 {
        public static final int compat_button_inset_horizontal_material = 2131165299; // 0x7f070073
        public static final int compat_button_inset_vertical_material = 2131165300; // 0x7f070074
        public static final int compat_button_padding_horizontal_material = 2131165301; // 0x7f070075
        public static final int compat_button_padding_vertical_material = 2131165302; // 0x7f070076
        public static final int compat_control_corner_material = 2131165303; // 0x7f070077
        /**
         * These two are assigned in the static block below, so callers read them at run time.
         * Their values, 2131165304 and 2131165305, continue the run that ends at 2131165303 just
         * above.
         */
        public static final int compat_notification_large_icon_max_height;
        public static final int compat_notification_large_icon_max_width;
        public static final int notification_action_icon_size = 2131165462;
        public static final int notification_action_text_size = 2131165463;
        public static final int notification_big_circle_margin = 2131165464;
        public static final int notification_content_margin_start = 2131165465;
        public static final int notification_large_icon_height = 2131165466;
        public static final int notification_large_icon_width = 2131165467;
        public static final int notification_main_column_padding_top = 2131165468;
        public static final int notification_media_narrow_margin = 2131165469;
        public static final int notification_right_icon_size = 2131165470;
        public static final int notification_right_side_padding_top = 2131165471;
        public static final int notification_small_icon_background_padding = 2131165472;
        public static final int notification_small_icon_size_as_large = 2131165473;
        public static final int notification_subtext_size = 2131165474;
        public static final int notification_top_pad = 2131165475;
        public static final int notification_top_pad_large_text = 2131165476;

        static {
            compat_notification_large_icon_max_height = 2131165304;
            compat_notification_large_icon_max_width = 2131165305;
        }
    }

    /**
     * Each int[] field is an array of ids, and each int field named Array_attr is a zero-based
     * position in that array. For example, FontFamily_fontProviderQuery is 5 and FontFamily[5]
     * holds do__3.fontProviderQuery, 2130968844. Any index constant edited here must still point
     * at the slot that holds the matching id.
     */
    public static final class int__2 {
        public static final int[] FontFamilyFont;
        public static final int FontFamilyFont_android_font;
        public static final int FontFamilyFont_android_fontStyle;
        public static final int FontFamilyFont_android_fontVariationSettings;
        public static final int FontFamilyFont_android_fontWeight;
        public static final int FontFamilyFont_android_ttcIndex;
        public static final int FontFamilyFont_font;
        public static final int FontFamilyFont_fontStyle;
        public static final int FontFamilyFont_fontVariationSettings;
        public static final int FontFamilyFont_fontWeight;
        public static final int FontFamilyFont_ttcIndex;
        public static final int[] FontFamily;
        public static final int FontFamily_fontProviderAuthority;
        public static final int FontFamily_fontProviderCerts;
        public static final int FontFamily_fontProviderFetchStrategy;
        public static final int FontFamily_fontProviderFetchTimeout;
        public static final int FontFamily_fontProviderPackage;
        public static final int FontFamily_fontProviderQuery;
        public static final int[] ColorStateListItem;
        public static final int ColorStateListItem_alpha;
        public static final int ColorStateListItem_android_alpha;
        public static final int ColorStateListItem_android_color;
        public static final int[] GradientColor;
        public static final int[] GradientColorItem;
        public static final int GradientColorItem_android_color;
        public static final int GradientColorItem_android_offset;
        public static final int GradientColor_android_centerColor;
        public static final int GradientColor_android_centerX;
        public static final int GradientColor_android_centerY;
        public static final int GradientColor_android_endColor;
        public static final int GradientColor_android_endX;
        public static final int GradientColor_android_endY;
        public static final int GradientColor_android_gradientRadius;
        public static final int GradientColor_android_startColor;
        public static final int GradientColor_android_startX;
        public static final int GradientColor_android_startY;
        public static final int GradientColor_android_tileMode;
        public static final int GradientColor_android_type;

        static {
            // Index values follow the array's numeric order rather than declaration order.
            // fontWeight's android slot is 1 because 16844083 is the second smallest entry, while
            // fontStyle's is 2.
            FontFamilyFont_android_font = 0;
            FontFamilyFont_android_fontStyle = 2;
            FontFamilyFont_android_fontVariationSettings = 4;
            FontFamilyFont_android_fontWeight = 1;
            FontFamilyFont_android_ttcIndex = 3;
            FontFamilyFont_font = 5;
            FontFamilyFont_fontStyle = 6;
            FontFamilyFont_fontVariationSettings = 7;
            FontFamilyFont_fontWeight = 8;
            FontFamilyFont_ttcIndex = 9;
            FontFamily_fontProviderAuthority = 0;
            FontFamily_fontProviderCerts = 1;
            FontFamily_fontProviderFetchStrategy = 2;
            FontFamily_fontProviderFetchTimeout = 3;
            FontFamily_fontProviderPackage = 4;
            FontFamily_fontProviderQuery = 5;
            // ColorStateListItem_alpha is 2 and points at do__3.alpha, 2130968618.
            // ColorStateListItem_android_alpha is 1 and points at the literal 16843551.
            ColorStateListItem_alpha = 2;
            ColorStateListItem_android_alpha = 1;
            ColorStateListItem_android_color = 0;
            GradientColorItem_android_color = 0;
            GradientColorItem_android_offset = 1;
            // These twelve indexes cover 0 to 11 exactly once. For example,
            // GradientColor_android_endX is 10, which selects 16844050.
            GradientColor_android_centerColor = 7;
            GradientColor_android_centerX = 3;
            GradientColor_android_centerY = 4;
            GradientColor_android_endColor = 1;
            GradientColor_android_endX = 10;
            GradientColor_android_endY = 11;
            GradientColor_android_gradientRadius = 5;
            GradientColor_android_startColor = 0;
            GradientColor_android_startX = 8;
            GradientColor_android_startY = 9;
            GradientColor_android_tileMode = 6;
            GradientColor_android_type = 2;

            // values is reused for all five arrays. Each new int[] is stored in its field before
            // values is pointed at the next one, so no two fields share an array.
            int[] values;
            values = new int[10];
            // Slots 0 to 4 hold literal numbers and slots 5 to 9 hold do__3 ids. The ten values
            // rise strictly from 16844082 up to 2130969234, which matches the index constants
            // above, with android entries at 0 to 4 and the rest at 5 to 9.
            values[0] = 16844082;
            values[1] = 16844083;
            values[2] = 16844095;
            values[3] = 16844143;
            values[4] = 16844144;
            values[5] = do__3.font;
            values[6] = do__3.fontStyle;
            values[7] = do__3.fontVariationSettings;
            values[8] = do__3.fontWeight;
            values[9] = do__3.ttcIndex;
            FontFamilyFont = values;
            // Six do__3 ids from 2130968839 to 2130968844 are stored in order, so index k equals
            // the id minus 2130968839.
            values = new int[6];
            values[0] = do__3.fontProviderAuthority;
            values[1] = do__3.fontProviderCerts;
            values[2] = do__3.fontProviderFetchStrategy;
            values[3] = do__3.fontProviderFetchTimeout;
            values[4] = do__3.fontProviderPackage;
            values[5] = do__3.fontProviderQuery;
            FontFamily = values;
            // Reading do__3.alpha here is a field access rather than an inlined constant, so
            // do__3's static block has already run and slot 2 receives 2130968618, not zero.
            values = new int[3];
            values[0] = 16843173;
            values[1] = 16843551;
            values[2] = do__3.alpha;
            ColorStateListItem = values;
            // All twelve entries are literal numbers in ascending order. The
            // GradientColor_android_* indexes above were assigned to match this order, not the
            // order of their declarations.
            values = new int[12];
            values[0] = 16843165;
            values[1] = 16843166;
            values[2] = 16843169;
            values[3] = 16843170;
            values[4] = 16843171;
            values[5] = 16843172;
            values[6] = 16843265;
            values[7] = 16843275;
            values[8] = 16844048;
            values[9] = 16844049;
            values[10] = 16844050;
            values[11] = 16844051;
            GradientColor = values;
            // Slot 0 repeats 16843173, the same number as ColorStateListItem[0], and both arrays
            // name index 0 android_color.
            values = new int[2];
            values[0] = 16843173;
            values[1] = 16844052;
            GradientColorItem = values;
        }
    }

    /**
     * These are single ids looked up by name. No array elsewhere in this class refers to them.
     */
    public static final class for__2 {
        public static final int action_container = 2131296276;
        public static final int action_divider = 2131296278;
        public static final int action_image = 2131296279;
        public static final int action_text = 2131296285;
        public static final int actions = 2131296287;
        public static final int async = 2131296301;
        public static final int blocking = 2131296311;
        public static final int chronometer = 2131296348;
        public static final int forever = 2131296453;
        public static final int icon = 2131296476;
        public static final int icon_group = 2131296477;
        public static final int info = 2131296487;
        public static final int italic = 2131296492;
        public static final int line1 = 2131296511;
        public static final int line3 = 2131296512;
        public static final int normal = 2131296575;
        public static final int notification_background = 2131296576;
        public static final int notification_main_column = 2131296577;
        public static final int notification_main_column_container = 2131296578;
        public static final int right_icon = 2131296655;
        public static final int right_side = 2131296656;
        /**
         * These three are assigned in the static block below rather than given constant
         * initializers, so callers read their values, 2131296731 to 2131296733, at run time.
         */
        public static final int tag_transition_group;
        public static final int tag_unhandled_key_event_manager;
        public static final int tag_unhandled_key_listeners;
        public static final int text = 2131296757;
        public static final int text2 = 2131296758;
        public static final int time = 2131296768;
        public static final int title = 2131296773;

        static {
            tag_transition_group = 2131296731;
            tag_unhandled_key_event_manager = 2131296732;
            tag_unhandled_key_listeners = 2131296733;
        }
    }
}
