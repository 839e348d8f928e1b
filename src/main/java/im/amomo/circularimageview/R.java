package im.amomo.circularimageview;

public final class R {
    private R() {}

    public static final class attr {
        public static final int civ_border = 0x7f0400bd;
        public static final int civ_border_color = 0x7f0400be;
        public static final int civ_border_width = 0x7f0400bf;
        public static final int civ_selector = 0x7f0400c0;
        public static final int civ_selector_color = 0x7f0400c1;
        public static final int civ_selector_stroke_color = 0x7f0400c2;
        public static final int civ_selector_stroke_width = 0x7f0400c3;
        public static final int civ_shadow = 0x7f0400c4;
        public static final int circularImageViewStyle = 0x7f0400b6;

        private attr() {}
    }

    public static final class styleable {
        public static final int[] CircularImageView = {
                0x7f0400bd, 0x7f0400be, 0x7f0400bf, 0x7f0400c0,
                0x7f0400c1, 0x7f0400c2, 0x7f0400c3, 0x7f0400c4
        };
        public static final int CircularImageView_civ_border = 0;
        public static final int CircularImageView_civ_border_color = 1;
        public static final int CircularImageView_civ_border_width = 2;
        public static final int CircularImageView_civ_selector = 3;
        public static final int CircularImageView_civ_selector_color = 4;
        public static final int CircularImageView_civ_selector_stroke_color = 5;
        public static final int CircularImageView_civ_selector_stroke_width = 6;
        public static final int CircularImageView_civ_shadow = 7;
        public static final int[] CustomCircularImageViewTheme = {
                0x7f0400b6
        };
        public static final int CustomCircularImageViewTheme_circularImageViewStyle = 0; //指向attrs中的circularImageViewStyle

        private styleable() {}
    }
}
