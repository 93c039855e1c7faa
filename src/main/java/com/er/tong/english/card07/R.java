package com.er.tong.english.card07;

public final class R {
    public static final class anim {
        public static final int app_icon_anim=0x7f040000;
        public static final int app_name_anim=0x7f040001;
        public static final int dialog_enter=0x7f040002;
        public static final int dialog_exit=0x7f040003;
        public static final int icon_ainm=0x7f040004;
        public static final int in_anim=0x7f040005;
        public static final int out_anim=0x7f040006;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int a1=0x7f020000;
        public static final int ant=0x7f020001;
        public static final int aoshi=0x7f020002;
        public static final int bg=0x7f020003;
        public static final int btn_all=0x7f020004;
        public static final int btn_home=0x7f020005;
        public static final int btn_home_act=0x7f020006;
        public static final int btn_left=0x7f020007;
        public static final int btn_music_off=0x7f020008;
        public static final int btn_music_on=0x7f020009;
        public static final int btn_next=0x7f02000a;
        public static final int btn_next_act=0x7f02000b;
        public static final int btn_pre=0x7f02000c;
        public static final int btn_pre_act=0x7f02000d;
        public static final int btn_right=0x7f02000e;
        public static final int btn_speaker=0x7f02000f;
        public static final int btn_test=0x7f020010;
        public static final int btn_test_next=0x7f020011;
        public static final int btn_test_normal=0x7f020012;
        public static final int btn_test_pressed=0x7f020013;
        public static final int btn_test_prev=0x7f020014;
        public static final int btn_test_replay=0x7f020015;
        public static final int button_home=0x7f020016;
        public static final int button_next=0x7f020017;
        public static final int button_pre=0x7f020018;
        public static final int dialog_bg=0x7f020019;
        public static final int flower1=0x7f02001a;
        public static final int flower2=0x7f02001b;
        public static final int flower3=0x7f02001c;
        public static final int flower4=0x7f02001d;
        public static final int flower5=0x7f02001e;
        public static final int flower6=0x7f02001f;
        public static final int flower7=0x7f020020;
        public static final int flower8=0x7f020021;
        public static final int grass=0x7f020022;
        public static final int icon3=0x7f020023;
        public static final int img_0=0x7f020024;
        public static final int img_1=0x7f020025;
        public static final int img_2=0x7f020026;
        public static final int img_3=0x7f020027;
        public static final int img_4=0x7f020028;
        public static final int img_5=0x7f020029;
        public static final int img_6=0x7f02002a;
        public static final int img_7=0x7f02002b;
        public static final int img_8=0x7f02002c;
        public static final int img_9=0x7f02002d;
        public static final int index1=0x7f02002e;
        public static final int index2=0x7f02002f;
        public static final int index3=0x7f020030;
        public static final int index4=0x7f020031;
        public static final int index5=0x7f020032;
        public static final int index6=0x7f020033;
        public static final int ipage_1=0x7f020034;
        public static final int item_bg=0x7f020035;
        public static final int l1=0x7f020036;
        public static final int l2=0x7f020037;
        public static final int l3=0x7f020038;
        public static final int l4=0x7f020039;
        public static final int left=0x7f02003a;
        public static final int left_pressed=0x7f02003b;
        public static final int mainmenu_bg=0x7f02003c;
        public static final int more=0x7f02003d;
        public static final int more_products_prompt=0x7f02003e;
        public static final int pic1=0x7f02003f;
        public static final int result_right=0x7f020040;
        public static final int result_wrong=0x7f020041;
        public static final int right=0x7f020042;
        public static final int right_pressed=0x7f020043;
        public static final int s1_cloud=0x7f020044;
        public static final int share1=0x7f020045;
        public static final int share2=0x7f020046;
        public static final int share3=0x7f020047;
        public static final int share4=0x7f020048;
        public static final int share5=0x7f020049;
        public static final int speaker_third=0x7f02004a;
        public static final int speaker_third_pressed=0x7f02004b;
        public static final int tag_right=0x7f02004c;
        public static final int tag_wrong=0x7f02004d;
        public static final int test_next=0x7f02004e;
        public static final int test_next_pressed=0x7f02004f;
        public static final int test_pressed=0x7f020050;
        public static final int test_prev=0x7f020051;
        public static final int test_prev_pressed=0x7f020052;
        public static final int test_replay=0x7f020053;
        public static final int test_replay_pressed=0x7f020054;
        public static final int title=0x7f020055;
        public static final int videoicon=0x7f020056;
        public static final int welcome_bg=0x7f020057;
    }
    public static final class id {
        public static final int Lin_img1=0x7f0a0017;
        public static final int LinkButton1=0x7f0a0006;
        public static final int LinkButton2=0x7f0a0007;
        public static final int LinkButton3=0x7f0a0008;
        public static final int LinkButton4=0x7f0a0009;
        public static final int LinkButton5=0x7f0a000a;
        public static final int LinkButton6=0x7f0a000b;
        public static final int StudyCard=0x7f0a001e;
        public static final int action_settings=0x7f0a0024;
        public static final int aoshi=0x7f0a0015;
        public static final int dialog_title=0x7f0a001a;
        public static final int flowr1=0x7f0a000c;
        public static final int flowr2=0x7f0a000d;
        public static final int flowr3=0x7f0a000e;
        public static final int flowr4=0x7f0a000f;
        public static final int flowr5=0x7f0a0010;
        public static final int flowr6=0x7f0a0011;
        public static final int flowr7=0x7f0a0012;
        public static final int flowr8=0x7f0a0013;
        public static final int glass=0x7f0a0014;
        public static final int gridview=0x7f0a0018;
        public static final int imageview_main_bird=0x7f0a0004;
        public static final int imageview_main_fish=0x7f0a0003;
        public static final int iv_gridview_item=0x7f0a0000;
        public static final int lay_baidu=0x7f0a0022;
        public static final int main_welcome=0x7f0a0023;
        public static final int mainmenu=0x7f0a0002;
        public static final int more_Application=0x7f0a0005;
        public static final int more_products_prompt=0x7f0a0019;
        public static final int study_cloud=0x7f0a001f;
        public static final int study_cloud2=0x7f0a0020;
        public static final int test_lay=0x7f0a0021;
        public static final int test_next=0x7f0a001d;
        public static final int test_prev=0x7f0a001b;
        public static final int test_replay=0x7f0a001c;
        public static final int title=0x7f0a0016;
        public static final int tv_gridview_item=0x7f0a0001;
    }
    public static final class layout {
        public static final int grid_item=0x7f030000;
        public static final int mainmenu=0x7f030001;
        public static final int moreproducts=0x7f030002;
        public static final int result_dialog=0x7f030003;
        public static final int studycard=0x7f030004;
        public static final int test=0x7f030005;
        public static final int welcome=0x7f030006;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class raw {
        public static final int askani3=0x7f050000;
        public static final int bg_media=0x7f050001;
        public static final int bg_media1=0x7f050002;
        public static final int clicked=0x7f050003;
        public static final int failure=0x7f050004;
        public static final int logo=0x7f050005;
        public static final int studycard1=0x7f050006;
        public static final int studycard2=0x7f050007;
        public static final int winning=0x7f050008;
        public static final int wrong=0x7f050009;
        public static final int yes=0x7f05000a;
    }
    public static final class string {
        public static final int action_settings=0x7f070001;
        public static final int app_name=0x7f070000;
        public static final int hello_world=0x7f070002;
        public static final int more_product1=0x7f070003;
        public static final int more_product2=0x7f070004;
        public static final int more_product3=0x7f070005;
        public static final int more_product4=0x7f070006;
        public static final int more_product5=0x7f070007;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int dialog=0x7f080002;
        public static final int mystyle=0x7f080003;
    }
}
