package com.selnemex.Puzzle.vivo;

public final class R {
    public static final class drawable {
        public static final int app_icon=0x7f020000;
        public static final int bg_detail_btn=0x7f020001;
        public static final int bg_install_btn=0x7f020002;
        public static final int install_bn_normal_bg_img=0x7f020003;
        public static final int install_bn_pressed_bg_img=0x7f020004;
        public static final int vivo_module_biz_ui_interstitial_detail_bn_normal=0x7f020005;
        public static final int vivo_module_biz_ui_interstitial_detail_bn_pressed=0x7f020006;
        public static final int yzk_close=0x7f020007;
    }
    public static final class id {
        public static final int app_ad_logo=0x7f060000;
        public static final int app_bg=0x7f060001;
        public static final int app_desc_view=0x7f060002;
        public static final int app_icon_view=0x7f060003;
        public static final int app_layout=0x7f060004;
        public static final int app_title_view=0x7f060005;
        public static final int img_poster=0x7f060006;
        public static final int install_btn=0x7f060007;
        public static final int website_ad_layout=0x7f060008;
        public static final int website_ad_logo=0x7f060009;
    }
    public static final class layout {
        public static final int vivo_native_ad=0x7f040000;
    }
    public static final class mipmap {
        public static final int ic_launcher=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int done=0x7f070001;
        public static final int go=0x7f070002;
        public static final int next=0x7f070003;
        public static final int search=0x7f070004;
        public static final int send=0x7f070005;
    }
    public static final class xml {
        public static final int bd_file_paths=0x7f050000;
        public static final int gdt_file_path=0x7f050001;
        public static final int network_config=0x7f050002;
        public static final int network_security_config=0x7f050003;
        public static final int tomato_file_path=0x7f050004;
    }
    public static final class attr {
    }
}
