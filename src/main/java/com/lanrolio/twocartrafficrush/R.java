package com.lanrolio.twocartrafficrush;

public final class R {
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
    }
    public static final class drawable {
        public static final int bg=0x7f030000;
        public static final int bgg=0x7f030001;
        public static final int car1=0x7f030002;
        public static final int car2=0x7f030003;
        public static final int car3=0x7f030004;
        public static final int car4=0x7f030005;
        public static final int car5=0x7f030006;
        public static final int car6=0x7f030007;
        public static final int car7=0x7f030008;
        public static final int gameover=0x7f030009;
        public static final int homepage=0x7f03000a;
        public static final int icon=0x7f03000b;
        public static final int levelpage=0x7f03000c;
        public static final int logo=0x7f03000d;
        public static final int moreapps=0x7f03000e;
        public static final int msgbox=0x7f03000f;
        public static final int musicof=0x7f030010;
        public static final int musicon=0x7f030011;
        public static final int paused=0x7f030012;
        public static final int pausedialog=0x7f030013;
        public static final int play=0x7f030014;
        public static final int quitdialogbox=0x7f030015;
        public static final int soundof=0x7f030016;
        public static final int soundon=0x7f030017;
        public static final int star=0x7f030018;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f020000;
        public static final int activity_vertical_margin=0x7f020001;
    }
    public static final class id {
        public static final int RelativeLayout1=0x7f040000;
        public static final int adView=0x7f040001;
        public static final int gameView1=0x7f040002;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f050000;
    }
    public static final class layout {
        public static final int activity_main=0x7f060000;
        public static final int splash=0x7f060001;
    }
    public static final class raw {
        public static final int bgmusic=0x7f070000;
        public static final int cache_sound=0x7f070001;
        public static final int changecar=0x7f070002;
        public static final int fail=0x7f070003;
        public static final int get_item=0x7f070004;
        public static final int push=0x7f070005;
    }
    public static final class string {
        public static final int app_name=0x7f080000;
        public static final int common_google_play_services_unknown_issue=0x7f080001;
        public static final int s1=0x7f080002;
        public static final int s2=0x7f080003;
        public static final int s3=0x7f080004;
        public static final int s4=0x7f080005;
        public static final int s5=0x7f080006;
        public static final int s6=0x7f080007;
        public static final int s7=0x7f080008;
        public static final int startapp_app_id=0x7f080009;
        public static final int startapp_app_id_interstitial=0x7f08000a;
        public static final int startapp_developer_id=0x7f08000b;
        public static final int startapp_developer_id_interstitial=0x7f08000c;
        public static final int title_activity_main=0x7f08000d;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
        public static final int Theme_IAPTheme=0x7f090002;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
    };
}
