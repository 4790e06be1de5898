package com.galritor;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int card_background=0x7f040000;
        public static final int card_shadow=0x7f040001;
        public static final int lite_blue=0x7f040002;
        public static final int window_background=0x7f040003;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int aboutback=0x7f020000;
        public static final int aboutbtn=0x7f020001;
        public static final int addback=0x7f020002;
        public static final int backpoint=0x7f020003;
        public static final int button=0x7f020004;
        public static final int csdn=0x7f020005;
        public static final int et=0x7f020006;
        public static final int et__normal=0x7f020007;
        public static final int et_focused=0x7f020008;
        public static final int fab=0x7f020009;
        public static final int ic_launcher=0x7f02000a;
        public static final int material_card=0x7f02000b;
        public static final int material_card_nos=0x7f02000c;
        public static final int material_card_nos_pressed=0x7f02000d;
        public static final int material_dialog_window=0x7f02000e;
        public static final int more=0x7f02000f;
        public static final int settingback=0x7f020010;
        public static final int settingbtn=0x7f020011;
        public static final int weibo=0x7f020012;
    }
    public static final class id {
        public static final int action_settings=0x7f09001c;
        public static final int btadd=0x7f09000e;
        public static final int btback=0x7f090001;
        public static final int button1=0x7f09000c;
        public static final int buttonLayout=0x7f09001a;
        public static final int contentView=0x7f090016;
        public static final int csdn=0x7f090008;
        public static final int empty_view=0x7f09001b;
        public static final int etContent=0x7f090014;
        public static final int etTitle=0x7f090013;
        public static final int imageView1=0x7f090006;
        public static final int imageView2=0x7f090009;
        public static final int listView1=0x7f09000d;
        public static final int llayout01=0x7f090011;
        public static final int llayout02=0x7f090012;
        public static final int main_dialog_layout=0x7f090010;
        public static final int material_background=0x7f090015;
        public static final int menutitle=0x7f09000f;
        public static final int message=0x7f090019;
        public static final int message_content_view=0x7f090018;
        public static final int textView1=0x7f090003;
        public static final int textView2=0x7f090004;
        public static final int textView3=0x7f090002;
        public static final int textView4=0x7f090007;
        public static final int textView5=0x7f09000a;
        public static final int textView6=0x7f09000b;
        public static final int title=0x7f090017;
        public static final int titlebar=0x7f090000;
        public static final int weibo=0x7f090005;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_menu=0x7f030002;
        public static final int editor=0x7f030003;
        public static final int layout_materialdialog=0x7f030004;
        public static final int setting=0x7f030005;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int action_settings=0x7f060002;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060001;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
