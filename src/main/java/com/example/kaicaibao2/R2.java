/*
 * Maps resource names to the integer IDs that Android's resource APIs take, one nested class per
 * resource type, so code can load an animation, array, color, dimension, drawable, layout, string
 * or style, or find a view, by a named constant instead of a raw number. Outside styleable, each
 * value has the form 0xPPTTEEEE: package byte 0x7f, a type byte shared by all fields of its nested
 * class, and a 16-bit entry index. The styleable class instead pairs int[] lists of attribute IDs
 * from the attr class with int positions into those lists, and the two are read together after
 * obtainStyledAttributes. Nothing here holds state; a value is only correct while it equals the ID
 * the packaged resource table gives that name.
 */
package com.example.kaicaibao2;

/**
 * Holds no members of its own; every constant is reached as R2.<type>.<name>. Because the int
 * fields are static final and set from literals, they are compile-time constants: the Java
 * compiler copies the number into each class that reads it, so a changed value reaches another
 * class only when that class is recompiled, and the constants may be used as case labels in a
 * switch. The int[] fields in styleable are not constants and are read from this class at run
 * time.
 */
public final class R2 {
    /**
     * Animation IDs, type byte 0x04, with 13 entries running from 0x0000 to 0x000c. They go to
     * calls such as AnimationUtils.loadAnimation or Activity.overridePendingTransition. Example:
     * slide_out_to_top = 0x7f040006 splits into package 0x7f, type 0x04 and entry 6. In this class
     * the entries happen to rise in the same order as the alphabetical field names; the other
     * classes show that source order does not decide a value.
     */
    public static final class anim {
        /**
         * Entry index 0 of this type; the full value 0x7f040000 is still a valid ID, which matters
         * because Android treats the bare int 0 as no resource at all, so a check such as id != 0
         * keeps this entry.
         */
        public static final int activity_open=0x7f040000;
        public static final int menuhide=0x7f040001;
        public static final int menushow=0x7f040002;
        public static final int slide_in_from_bottom=0x7f040003;
        public static final int slide_in_from_top=0x7f040004;
        public static final int slide_out_to_bottom=0x7f040005;
        public static final int slide_out_to_top=0x7f040006;
        /**
         * The umeng_socialize_ entries 0x0007 to 0x000c sit in the same anim type as the other
         * animations; the name prefix is the only thing that sets them apart, and the type byte
         * gives them no separate namespace.
         */
        public static final int umeng_socialize_fade_in=0x7f040007;
        public static final int umeng_socialize_fade_out=0x7f040008;
        public static final int umeng_socialize_shareboard_animation_in=0x7f040009;
        public static final int umeng_socialize_shareboard_animation_out=0x7f04000a;
        public static final int umeng_socialize_slide_in_from_bottom=0x7f04000b;
        /**
         * Highest anim entry, 0x000c = 12, which together with entry 0 accounts for all 13 fields
         * of this class; no two fields here share an index.
         */
        public static final int umeng_socialize_slide_out_from_bottom=0x7f04000c;
    }
    /**
     * Array resource IDs, type byte 0x09; this class has a single field.
     */
    public static final class array {
        /**
         * Entry 0 of the array type. The ID does not record whether the array holds strings,
         * integers or typed values, so the caller must pick the Resources getter, getStringArray,
         * getIntArray or obtainTypedArray, that matches how the array is declared; the compiler
         * cannot check that choice.
         */
        public static final int banks=0x7f090000;
    }
    /**
     * Attribute IDs, type byte 0x01, 21 fields covering entries 0x0000 to 0x0014 with no index
     * repeated. They are not read as values on their own; they are the elements of the styleable
     * arrays through which a view's XML attributes are looked up. Example: ptrMode = 0x7f010004 is
     * the element at position 4 of styleable.PullToRefresh, and styleable.PullToRefresh_ptrMode is
     * 4.
     */
    public static final class attr {
        /**
         * Entry 0x14, the highest attribute index and the only element of
         * styleable.LockPatternView; that array holds it at position 0, which is why
         * LockPatternView_aspect is 0 and not 20.
         */
        public static final int aspect=0x7f010014;
        /**
         * Entry 0x13, the only element of styleable.SignCircleView, found at position 0 through
         * SignCircleView_numberDay = 0.
         */
        public static final int numberDay=0x7f010013;
        /**
         * The ptr-prefixed attributes fill entries 0x00 to 0x12, 19 in all, which is exactly the
         * contents of styleable.PullToRefresh in rising order; this one, entry 0x10 = 16, is the
         * element that PullToRefresh_ptrAdapterViewBackground = 16 points to.
         */
        public static final int ptrAdapterViewBackground=0x7f010010;
        public static final int ptrAnimationStyle=0x7f01000c;
        public static final int ptrDrawable=0x7f010006;
        public static final int ptrDrawableBottom=0x7f010012;
        public static final int ptrDrawableEnd=0x7f010008;
        public static final int ptrDrawableStart=0x7f010007;
        public static final int ptrDrawableTop=0x7f010011;
        public static final int ptrHeaderBackground=0x7f010001;
        public static final int ptrHeaderSubTextColor=0x7f010003;
        public static final int ptrHeaderTextAppearance=0x7f01000a;
        public static final int ptrHeaderTextColor=0x7f010002;
        public static final int ptrListViewExtrasEnabled=0x7f01000e;
        /**
         * Entry 4; read through styleable.PullToRefresh_ptrMode = 4, since PullToRefresh[4] =
         * 0x7f010004.
         */
        public static final int ptrMode=0x7f010004;
        public static final int ptrOverScroll=0x7f010009;
        /**
         * Entry 0, the first element of styleable.PullToRefresh;
         * PullToRefresh_ptrRefreshableViewBackground is 0 to match.
         */
        public static final int ptrRefreshableViewBackground=0x7f010000;
        public static final int ptrRotateDrawableWhilePulling=0x7f01000f;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f01000d;
        public static final int ptrShowIndicator=0x7f010005;
        public static final int ptrSubHeaderTextAppearance=0x7f01000b;
    }
    /**
     * Color resource IDs, type byte 0x08, 63 fields with entries 0x0000 to 0x003e. A field holds
     * the ID, not the color: the ARGB value comes from Resources.getColor or
     * ContextCompat.getColor at run time.
     */
    public static final class color {
        /**
         * Declared first but holds entry 0x30; fields are listed by name, not by index, so black
         * at entry 0x00 follows it.
         */
        public static final int aaa=0x7f080030;
        public static final int black=0x7f080000;
        public static final int blue=0x7f08001e;
        public static final int cash_check=0x7f080013;
        public static final int cash_nocheck=0x7f080012;
        public static final int cash_white=0x7f08002e;
        public static final int ccc=0x7f080026;
        public static final int charge_check=0x7f080011;
        public static final int charge_nocheck=0x7f080010;
        public static final int dark=0x7f080001;
        public static final int dark_ccc=0x7f080027;
        public static final int ddd=0x7f08002b;
        public static final int dialog_divider=0x7f08002f;
        /**
         * The trailing 1 is part of the name: this is entry 0x23, a different resource from
         * dialog_divider at 0x2f, and neither value can be derived from the other.
         */
        public static final int dialog_divider1=0x7f080023;
        public static final int dialog_gold=0x7f080020;
        public static final int dialog_item_divider=0x7f080019;
        public static final int dialog_ring=0x7f08002c;
        public static final int dialog_title=0x7f080017;
        public static final int dialog_title_divider=0x7f080018;
        public static final int eee=0x7f08002d;
        public static final int home_divider=0x7f080004;
        public static final int identity_icon=0x7f080021;
        public static final int item_bk=0x7f08000a;
        public static final int light_black=0x7f080022;
        /**
         * Entry 0x31, a separate resource from light_black at 0x22; the suffix does not imply any
         * offset between them.
         */
        public static final int light_black2=0x7f080031;
        public static final int light_blue=0x7f08001f;
        public static final int login_forgetpsw=0x7f08001c;
        public static final int login_normal=0x7f08001a;
        public static final int login_press=0x7f08001b;
        public static final int loginbg=0x7f080007;
        public static final int more_bk=0x7f080009;
        public static final int moreitem_title=0x7f08000e;
        public static final int orange=0x7f080002;
        public static final int phone_number=0x7f08000f;
        public static final int pink=0x7f08001d;
        public static final int project_dark=0x7f080025;
        public static final int purchase_people=0x7f080005;
        public static final int red=0x7f080003;
        public static final int rl_btn=0x7f080028;
        public static final int rl_login_btn=0x7f080029;
        public static final int tab_bk=0x7f08000b;
        public static final int tab_check=0x7f08000d;
        public static final int tab_nocheck=0x7f08000c;
        public static final int title=0x7f080008;
        public static final int title_divider=0x7f08002a;
        /**
         * Entries 0x32 to 0x3e all belong to umeng_socialize_ names, above every other color
         * entry; they are mixed with the remaining colors only by alphabetical order in the
         * source.
         */
        public static final int umeng_socialize_color_group=0x7f080033;
        public static final int umeng_socialize_comments_bg=0x7f080032;
        public static final int umeng_socialize_divider=0x7f080036;
        public static final int umeng_socialize_edit_bg=0x7f08003d;
        public static final int umeng_socialize_grid_divider_line=0x7f08003e;
        public static final int umeng_socialize_list_item_bgcolor=0x7f080035;
        public static final int umeng_socialize_list_item_textcolor=0x7f080034;
        public static final int umeng_socialize_text_friends_list=0x7f080039;
        public static final int umeng_socialize_text_share_content=0x7f08003a;
        public static final int umeng_socialize_text_time=0x7f080037;
        public static final int umeng_socialize_text_title=0x7f080038;
        public static final int umeng_socialize_text_ucenter=0x7f08003c;
        public static final int umeng_socialize_ucenter_bg=0x7f08003b;
        /**
         * Passing this ID straight to setTextColor or setBackgroundColor would paint the ID bits
         * as a color: 0x7f080006 reads as alpha 0x7f, red 0x08, green 0x00, blue 0x06, a
         * half-transparent near-black, so the ID must be resolved through Resources first.
         */
        public static final int white=0x7f080006;
        public static final int write_identity_or=0x7f080014;
        public static final int write_notice=0x7f080016;
        public static final int write_top=0x7f080024;
        /**
         * Last field in source order but entry 0x15; the highest color entry, 0x3e, belongs to
         * umeng_socialize_grid_divider_line.
         */
        public static final int yello=0x7f080015;
    }
    /**
     * Dimension resource IDs, type byte 0x06, 10 fields with entries 0x0 to 0x9. The size behind
     * each ID is read through Resources, and the getter decides rounding: getDimension returns a
     * float in pixels, getDimensionPixelOffset truncates it and getDimensionPixelSize rounds it.
     */
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060005;
        public static final int activity_vertical_margin=0x7f060006;
        public static final int alphabet_size=0x7f060007;
        public static final int header_footer_left_right_padding=0x7f060003;
        public static final int header_footer_top_bottom_padding=0x7f060004;
        /**
         * Example of the getter choice: if this resolves to 2.5 pixels, getDimension gives 2.5,
         * getDimensionPixelOffset gives 2 and getDimensionPixelSize gives 3, so code that adds
         * paddings and radii together gets consistent sums only by using one getter throughout.
         */
        public static final int indicator_corner_radius=0x7f060001;
        public static final int indicator_internal_padding=0x7f060002;
        public static final int indicator_right_padding=0x7f060000;
        /**
         * The two umeng_socialize_pad_window_ entries take the last dimension indices, 8 and 9.
         */
        public static final int umeng_socialize_pad_window_height=0x7f060008;
        public static final int umeng_socialize_pad_window_width=0x7f060009;
    }
    /**
     * Drawable IDs, type byte 0x02, 333 fields with entries 0x0000 to 0x014c; the entry part is 16
     * bits wide, so indices above 0xff such as wheel_val = 0x14c still fit. They go to
     * ImageView.setImageResource, View.setBackgroundResource or Resources.getDrawable, which load
     * the image or state list at run time.
     */
    public static final class drawable {
        public static final int act_identity_bg=0x7f020000;
        public static final int act_identity_icon=0x7f020001;
        public static final int act_login_phone=0x7f020002;
        public static final int act_login_phone_no=0x7f020003;
        public static final int act_login_phone_yes=0x7f020004;
        public static final int act_login_psw=0x7f020005;
        public static final int act_login_psw_noshow=0x7f020006;
        public static final int act_login_psw_show=0x7f020007;
        public static final int act_welcome=0x7f020008;
        /**
         * The bankicon_ fields take 18 consecutive entries in the alphabetical order of their
         * names, bounded by bankicon_beijing = 0x7f020009 and bankicon_zhongxin = 0x7f02001a.
         */
        public static final int bankicon_beijing=0x7f020009;
        public static final int bankicon_gongshang=0x7f02000a;
        public static final int bankicon_guangda=0x7f02000b;
        public static final int bankicon_guangfa=0x7f02000c;
        public static final int bankicon_guangzhou=0x7f02000d;
        public static final int bankicon_huaxia=0x7f02000e;
        public static final int bankicon_jianshe=0x7f02000f;
        public static final int bankicon_jiaotong=0x7f020010;
        public static final int bankicon_minsheng=0x7f020011;
        public static final int bankicon_nongye=0x7f020012;
        public static final int bankicon_pingan=0x7f020013;
        public static final int bankicon_pufa=0x7f020014;
        public static final int bankicon_shanghai=0x7f020015;
        public static final int bankicon_xingye=0x7f020016;
        public static final int bankicon_youzheng=0x7f020017;
        public static final int bankicon_zhaoshang=0x7f020018;
        public static final int bankicon_zhonghang=0x7f020019;
        public static final int bankicon_zhongxin=0x7f02001a;
        public static final int banner=0x7f02001b;
        public static final int banner_back_btn=0x7f02001c;
        /**
         * bg_pro1 to bg_pro4 hold consecutive entries 0x1d to 0x20, so bg_pro1 + (n - 1) equals
         * bg_proN for n from 1 to 4 while the values stay as shown; n = 5 would give 0x21, which
         * is bg_yq, not a fifth bg_pro.
         */
        public static final int bg_pro1=0x7f02001d;
        public static final int bg_pro2=0x7f02001e;
        public static final int bg_pro3=0x7f02001f;
        public static final int bg_pro4=0x7f020020;
        public static final int bg_yq=0x7f020021;
        public static final int btn_chongzhi_bg=0x7f020022;
        /**
         * btn_code_lock_default_holo (0x23) and btn_code_lock_touched_holo (0x24) are separate
         * drawables; switching between them means setting a different ID, not changing the state
         * of one drawable.
         */
        public static final int btn_code_lock_default_holo=0x7f020023;
        public static final int btn_code_lock_touched_holo=0x7f020024;
        public static final int btn_lktz_bg=0x7f020025;
        public static final int btn_tixian_bg=0x7f020026;
        /**
         * but_back (0x27) and but_back_hover (0x2a) are not adjacent, because but_back2 and
         * but_back2_hover sit between them at 0x28 and 0x29; by contrast but_chongzhi and its
         * _hover are 0x2b and 0x2c, so a _hover entry is not reliably its base entry plus one.
         */
        public static final int but_back=0x7f020027;
        public static final int but_back2=0x7f020028;
        public static final int but_back2_hover=0x7f020029;
        public static final int but_back_hover=0x7f02002a;
        public static final int but_chongzhi=0x7f02002b;
        public static final int but_chongzhi_hover=0x7f02002c;
        public static final int but_compute=0x7f02002d;
        public static final int but_compute_hover=0x7f02002e;
        public static final int but_exit=0x7f02002f;
        public static final int but_jia=0x7f020030;
        public static final int but_jia_hover=0x7f020031;
        public static final int but_jia_no=0x7f020032;
        public static final int but_jian=0x7f020033;
        public static final int but_jian_hover=0x7f020034;
        public static final int but_jian_no=0x7f020035;
        public static final int but_lktz=0x7f020036;
        public static final int but_lktz_hover=0x7f020037;
        public static final int but_tixian=0x7f020038;
        public static final int but_tixian_hover=0x7f020039;
        public static final int but_touzi=0x7f02003a;
        public static final int but_touzi_hover=0x7f02003b;
        public static final int but_up=0x7f02003c;
        public static final int default_img=0x7f02003d;
        public static final int default_ptr_flip=0x7f02003e;
        public static final int default_ptr_rotate=0x7f02003f;
        public static final int dialog_sign=0x7f020040;
        public static final int dialog_sign_bk=0x7f020041;
        public static final int dialog_sign_item_no=0x7f020042;
        public static final int dialog_sign_item_yes=0x7f020043;
        public static final int dialog_sign_title=0x7f020044;
        public static final int dialog_success_title=0x7f020045;
        public static final int editext_bg_press=0x7f020046;
        public static final int edittext_bg_nor=0x7f020047;
        public static final int f1_btn_buy=0x7f020048;
        public static final int finish=0x7f020049;
        /**
         * frag_direct_begin, _first, _second and _third run 0x4a to 0x4d; the order is by name, so
         * begin comes before first.
         */
        public static final int frag_direct_begin=0x7f02004a;
        public static final int frag_direct_first=0x7f02004b;
        public static final int frag_direct_second=0x7f02004c;
        public static final int frag_direct_third=0x7f02004d;
        public static final int frag_home_focus_check=0x7f02004e;
        public static final int frag_home_focus_img=0x7f02004f;
        public static final int frag_home_focus_nocheck=0x7f020050;
        public static final int frag_me_headicon=0x7f020051;
        public static final int gold_but_jia=0x7f020052;
        public static final int gold_but_jian=0x7f020053;
        public static final int gold_line_bg=0x7f020054;
        public static final int gradient=0x7f020055;
        public static final int handpw_draw=0x7f020056;
        public static final int handpw_feild=0x7f020057;
        public static final int handpw_none=0x7f020058;
        public static final int home_titlebg=0x7f020059;
        public static final int ic_empty=0x7f02005a;
        public static final int ic_error=0x7f02005b;
        public static final int ic_launcher=0x7f02005c;
        public static final int ic_logo=0x7f02005d;
        public static final int ic_stub=0x7f02005e;
        public static final int icon01_about=0x7f02005f;
        public static final int icon01_gonggao=0x7f020060;
        public static final int icon01_touxiang=0x7f020061;
        public static final int icon02_nicheng=0x7f020062;
        public static final int icon02_safety=0x7f020063;
        public static final int icon02_xiaoxi=0x7f020064;
        public static final int icon03_phone=0x7f020065;
        public static final int icon03_shiming=0x7f020066;
        public static final int icon03_zhankai=0x7f020067;
        public static final int icon04_card=0x7f020068;
        public static final int icon04_heshang=0x7f020069;
        public static final int icon04_weixin=0x7f02006a;
        public static final int icon05_pw=0x7f02006b;
        public static final int icon05_qq=0x7f02006c;
        public static final int icon06_fankui=0x7f02006d;
        public static final int icon06_paypw=0x7f02006e;
        public static final int icon07_handpw=0x7f02006f;
        public static final int icon07_jisuan=0x7f020070;
        public static final int icon08_help=0x7f020071;
        public static final int icon_back=0x7f020072;
        public static final int icon_back_check=0x7f020073;
        public static final int icon_back_nocheck=0x7f020074;
        public static final int icon_clear=0x7f020075;
        public static final int icon_display=0x7f020076;
        public static final int icon_empty=0x7f020077;
        public static final int icon_error=0x7f020078;
        public static final int icon_help=0x7f020079;
        public static final int icon_hidden=0x7f02007a;
        public static final int icon_info=0x7f02007b;
        public static final int icon_keyboard=0x7f02007c;
        public static final int icon_keyboard_clear=0x7f02007d;
        public static final int icon_keyboard_et=0x7f02007e;
        public static final int icon_locked=0x7f02007f;
        public static final int icon_locked_n=0x7f020080;
        public static final int icon_logo=0x7f020081;
        public static final int icon_phone=0x7f020082;
        public static final int icon_phonenum=0x7f020083;
        public static final int icon_phonenum_n=0x7f020084;
        public static final int icon_point=0x7f020085;
        public static final int icon_point_pre=0x7f020086;
        public static final int icon_right=0x7f020087;
        public static final int icon_right2=0x7f020088;
        public static final int icon_safety=0x7f020089;
        public static final int icon_select=0x7f02008a;
        public static final int icon_skip=0x7f02008b;
        public static final int icon_stub=0x7f02008c;
        public static final int icon_touzi=0x7f02008d;
        public static final int icon_xinshou=0x7f02008e;
        public static final int icon_yhquan=0x7f02008f;
        public static final int icon_yq01=0x7f020090;
        public static final int icon_yq02=0x7f020091;
        public static final int icon_yq03=0x7f020092;
        public static final int icon_yq04=0x7f020093;
        public static final int indicator_arrow=0x7f020094;
        public static final int indicator_bg_bottom=0x7f020095;
        public static final int indicator_bg_top=0x7f020096;
        public static final int indicator_code_lock_drag_direction_green_up=0x7f020097;
        public static final int indicator_code_lock_drag_direction_red_up1=0x7f020098;
        public static final int indicator_code_lock_point_area_default_holo=0x7f020099;
        public static final int indicator_code_lock_point_area_green_holo=0x7f02009a;
        public static final int indicator_code_lock_point_area_red_holo=0x7f02009b;
        public static final int infonum=0x7f02009c;
        public static final int jifen_circle=0x7f02009d;
        /**
         * The keyboard_ keys mostly have three drawables at consecutive entries, the base, _press
         * and _selector; here del is 0x9e, del_press 0x9f and del_selector 0xa0, each a distinct
         * ID.
         */
        public static final int keyboard_del=0x7f02009e;
        public static final int keyboard_del_press=0x7f02009f;
        public static final int keyboard_del_selector=0x7f0200a0;
        public static final int keyboard_eight=0x7f0200a1;
        public static final int keyboard_eight_press=0x7f0200a2;
        public static final int keyboard_eight_selector=0x7f0200a3;
        public static final int keyboard_five=0x7f0200a4;
        public static final int keyboard_five_press=0x7f0200a5;
        public static final int keyboard_five_selector=0x7f0200a6;
        public static final int keyboard_four=0x7f0200a7;
        public static final int keyboard_four_press=0x7f0200a8;
        public static final int keyboard_four_selector=0x7f0200a9;
        public static final int keyboard_nine=0x7f0200aa;
        public static final int keyboard_nine_press=0x7f0200ab;
        public static final int keyboard_nine_selector=0x7f0200ac;
        public static final int keyboard_one=0x7f0200ad;
        public static final int keyboard_one_press=0x7f0200ae;
        public static final int keyboard_one_selector=0x7f0200af;
        /**
         * keyboard_psw_selector at 0xb0 falls between the one group (0xad to 0xaf) and the seven
         * group (0xb1 to 0xb3), so the key triplets do not keep a fixed stride of three across the
         * whole run.
         */
        public static final int keyboard_psw_selector=0x7f0200b0;
        public static final int keyboard_seven=0x7f0200b1;
        public static final int keyboard_seven_press=0x7f0200b2;
        public static final int keyboard_seven_selector=0x7f0200b3;
        public static final int keyboard_sex=0x7f0200b4;
        public static final int keyboard_sex_press=0x7f0200b5;
        public static final int keyboard_sex_selector=0x7f0200b6;
        /**
         * keyboard_space has only the base and _press entries, 0xb7 and 0xb8; there is no
         * keyboard_space_selector field, so code that looks up a _selector for every key has no
         * constant to use for this one.
         */
        public static final int keyboard_space=0x7f0200b7;
        public static final int keyboard_space_press=0x7f0200b8;
        public static final int keyboard_three=0x7f0200b9;
        public static final int keyboard_three_press=0x7f0200ba;
        public static final int keyboard_three_selector=0x7f0200bb;
        public static final int keyboard_two=0x7f0200bc;
        public static final int keyboard_two_press=0x7f0200bd;
        public static final int keyboard_two_selector=0x7f0200be;
        public static final int keyboard_zero=0x7f0200bf;
        public static final int keyboard_zero_press=0x7f0200c0;
        public static final int keyboard_zero_selector=0x7f0200c1;
        public static final int mebg=0x7f0200c2;
        public static final int message_num_bg=0x7f0200c3;
        public static final int my_qiandao_btn=0x7f0200c4;
        public static final int myphoto_default=0x7f0200c5;
        /**
         * The nav_icon pairs are 01, 02, 03 and 05, each with a _curr entry one above its base,
         * for example 0xc6 and 0xc7; there is no nav_icon04 field.
         */
        public static final int nav_icon01=0x7f0200c6;
        public static final int nav_icon01_curr=0x7f0200c7;
        public static final int nav_icon02=0x7f0200c8;
        public static final int nav_icon02_curr=0x7f0200c9;
        public static final int nav_icon03=0x7f0200ca;
        public static final int nav_icon03_curr=0x7f0200cb;
        public static final int nav_icon05=0x7f0200cc;
        public static final int nav_icon05_curr=0x7f0200cd;
        public static final int no_data=0x7f0200ce;
        public static final int off=0x7f0200cf;
        public static final int on=0x7f0200d0;
        /**
         * pay_button_nor, _press and _selector take 0xd1, 0xd2 and 0xd3, three separate drawables.
         */
        public static final int pay_button_nor=0x7f0200d1;
        public static final int pay_button_press=0x7f0200d2;
        public static final int pay_button_selector=0x7f0200d3;
        public static final int point=0x7f0200d4;
        public static final int prg_bg=0x7f0200d5;
        public static final int product_back_btn=0x7f0200d6;
        public static final int product_compute_btn=0x7f0200d7;
        public static final int product_item_background=0x7f0200d8;
        public static final int product_tiyanb_tz_bg=0x7f0200d9;
        public static final int productlist_gray_bg=0x7f0200da;
        public static final int productlist_orange_bg=0x7f0200db;
        public static final int productlist_shape_bg=0x7f0200dc;
        public static final int qiandao=0x7f0200dd;
        public static final int qiandao_bg=0x7f0200de;
        public static final int qiandao_hover=0x7f0200df;
        /**
         * quan0 to quan4 take consecutive entries 0xe0 to 0xe4, so quan0 + n equals quanN for n
         * from 0 to 4; n = 5 lands on quan_flase at 0xe5 and n = 6 on quan_useover, not on a
         * further quan number.
         */
        public static final int quan0=0x7f0200e0;
        public static final int quan1=0x7f0200e1;
        public static final int quan2=0x7f0200e2;
        public static final int quan3=0x7f0200e3;
        public static final int quan4=0x7f0200e4;
        public static final int quan_flase=0x7f0200e5;
        public static final int quan_useover=0x7f0200e6;
        public static final int regist_btn=0x7f0200e7;
        public static final int rl_btn_bg=0x7f0200e8;
        public static final int rl_login_btn_bg=0x7f0200e9;
        public static final int select_no=0x7f0200ea;
        public static final int select_ok=0x7f0200eb;
        public static final int selector_back_bk=0x7f0200ec;
        public static final int selector_exit_login_bk=0x7f0200ed;
        public static final int selector_item_bk=0x7f0200ee;
        public static final int selector_login_login_bk=0x7f0200ef;
        public static final int selector_login_register_bk=0x7f0200f0;
        public static final int selector_next_bk=0x7f0200f1;
        public static final int sex_box_bg=0x7f0200f2;
        public static final int sex_boxline_bg=0x7f0200f3;
        public static final int shape_code_bk=0x7f0200f4;
        public static final int shape_pop_keyboard=0x7f0200f5;
        public static final int shape_sign_sign_bk=0x7f0200f6;
        public static final int sign_title_bg=0x7f0200f7;
        public static final int sina_web_default=0x7f0200f8;
        public static final int sold_out=0x7f0200f9;
        public static final int tiyanb_tz=0x7f0200fa;
        public static final int touxiang=0x7f0200fb;
        public static final int um_share=0x7f0200fc;
        public static final int umeng_socialize_action_back=0x7f0200fd;
        public static final int umeng_socialize_action_back_normal=0x7f0200fe;
        public static final int umeng_socialize_action_back_selected=0x7f0200ff;
        public static final int umeng_socialize_at_button=0x7f020100;
        public static final int umeng_socialize_at_normal=0x7f020101;
        public static final int umeng_socialize_at_selected=0x7f020102;
        public static final int umeng_socialize_bind_bg=0x7f020103;
        public static final int umeng_socialize_button_blue=0x7f020104;
        public static final int umeng_socialize_button_grey=0x7f020105;
        public static final int umeng_socialize_button_grey_blue=0x7f020106;
        public static final int umeng_socialize_button_login=0x7f020107;
        public static final int umeng_socialize_button_login_normal=0x7f020108;
        public static final int umeng_socialize_button_login_pressed=0x7f020109;
        public static final int umeng_socialize_button_red=0x7f02010a;
        public static final int umeng_socialize_button_red_blue=0x7f02010b;
        public static final int umeng_socialize_button_white=0x7f02010c;
        public static final int umeng_socialize_button_white_blue=0x7f02010d;
        public static final int umeng_socialize_default_avatar=0x7f02010e;
        public static final int umeng_socialize_douban_off=0x7f02010f;
        public static final int umeng_socialize_douban_on=0x7f020110;
        public static final int umeng_socialize_facebook=0x7f020111;
        public static final int umeng_socialize_fetch_image=0x7f020112;
        public static final int umeng_socialize_follow_check=0x7f020113;
        public static final int umeng_socialize_follow_off=0x7f020114;
        public static final int umeng_socialize_follow_on=0x7f020115;
        public static final int umeng_socialize_google=0x7f020116;
        public static final int umeng_socialize_light_bar_bg=0x7f020117;
        public static final int umeng_socialize_light_bar_bg_pad=0x7f020118;
        public static final int umeng_socialize_location_ic=0x7f020119;
        public static final int umeng_socialize_location_off=0x7f02011a;
        public static final int umeng_socialize_location_on=0x7f02011b;
        public static final int umeng_socialize_nav_bar_bg=0x7f02011c;
        public static final int umeng_socialize_nav_bar_bg_pad=0x7f02011d;
        public static final int umeng_socialize_oauth_check=0x7f02011e;
        public static final int umeng_socialize_oauth_check_off=0x7f02011f;
        public static final int umeng_socialize_oauth_check_on=0x7f020120;
        public static final int umeng_socialize_qq_off=0x7f020121;
        public static final int umeng_socialize_qq_on=0x7f020122;
        public static final int umeng_socialize_qzone_off=0x7f020123;
        public static final int umeng_socialize_qzone_on=0x7f020124;
        public static final int umeng_socialize_refersh=0x7f020125;
        public static final int umeng_socialize_renren_off=0x7f020126;
        public static final int umeng_socialize_renren_on=0x7f020127;
        public static final int umeng_socialize_search_icon=0x7f020128;
        public static final int umeng_socialize_shape_solid_black=0x7f020129;
        public static final int umeng_socialize_shape_solid_grey=0x7f02012a;
        public static final int umeng_socialize_share_music=0x7f02012b;
        public static final int umeng_socialize_share_pic=0x7f02012c;
        public static final int umeng_socialize_share_to_button=0x7f02012d;
        public static final int umeng_socialize_share_transparent_corner=0x7f02012e;
        public static final int umeng_socialize_share_video=0x7f02012f;
        public static final int umeng_socialize_shareboard_item_background=0x7f020130;
        public static final int umeng_socialize_sidebar_normal=0x7f020131;
        public static final int umeng_socialize_sidebar_selected=0x7f020132;
        public static final int umeng_socialize_sidebar_selector=0x7f020133;
        public static final int umeng_socialize_sina_off=0x7f020134;
        public static final int umeng_socialize_sina_on=0x7f020135;
        public static final int umeng_socialize_title_back_bt=0x7f020136;
        public static final int umeng_socialize_title_back_bt_normal=0x7f020137;
        public static final int umeng_socialize_title_back_bt_selected=0x7f020138;
        public static final int umeng_socialize_title_right_bt=0x7f020139;
        public static final int umeng_socialize_title_right_bt_normal=0x7f02013a;
        public static final int umeng_socialize_title_right_bt_selected=0x7f02013b;
        public static final int umeng_socialize_title_tab_button_left=0x7f02013c;
        public static final int umeng_socialize_title_tab_button_right=0x7f02013d;
        public static final int umeng_socialize_title_tab_left_normal=0x7f02013e;
        public static final int umeng_socialize_title_tab_left_pressed=0x7f02013f;
        public static final int umeng_socialize_title_tab_right_normal=0x7f020140;
        public static final int umeng_socialize_title_tab_right_pressed=0x7f020141;
        public static final int umeng_socialize_twitter=0x7f020142;
        public static final int umeng_socialize_tx_off=0x7f020143;
        public static final int umeng_socialize_tx_on=0x7f020144;
        public static final int umeng_socialize_wechat=0x7f020145;
        public static final int umeng_socialize_wechat_gray=0x7f020146;
        public static final int umeng_socialize_window_shadow_pad=0x7f020147;
        public static final int umeng_socialize_wxcircle=0x7f020148;
        public static final int umeng_socialize_wxcircle_gray=0x7f020149;
        public static final int umeng_socialize_x_button=0x7f02014a;
        public static final int wechat_fav=0x7f02014b;
        /**
         * Highest drawable entry, 0x14c = 332; with entry 0 that gives the 333 fields of this
         * class.
         */
        public static final int wheel_val=0x7f02014c;
    }
    /**
     * View ID values, type byte 0x05, 612 fields with entries 0x000 to 0x263. They go to
     * findViewById, which searches only the view or window it is called on and returns null when
     * no descendant carries that ID, and to View.setId. The same ID may be given to views in
     * several layouts; which view a lookup returns depends on the hierarchy searched, not on this
     * class.
     */
    public static final class id {
        public static final int HelperAct_ViewPager=0x7f05007f;
        public static final int Helper_Bg=0x7f0501c9;
        public static final int Helper_LoginBtn=0x7f0501ca;
        /**
         * Java names are case-sensitive: LinearLayout1 (0x2c) and linearLayout1 (0x19c) are two
         * different IDs, so a one-letter case slip still compiles and then finds another view or
         * none.
         */
        public static final int LinearLayout1=0x7f05002c;
        /**
         * RelativeLayout1 (0x1b8) and relativeLayout1 (0x20) differ only in case in the same way
         * and are separate IDs.
         */
        public static final int RelativeLayout1=0x7f0501b8;
        public static final int act_RedEnvelope_back=0x7f0500f0;
        public static final int act_bank_name=0x7f050056;
        public static final int act_bank_number=0x7f050057;
        public static final int act_forgot_back=0x7f050058;
        public static final int act_forgot_code=0x7f05005c;
        public static final int act_forgot_getcode=0x7f05005d;
        public static final int act_forgot_invite=0x7f050061;
        public static final int act_forgot_phone=0x7f05005a;
        public static final int act_forgot_psw=0x7f05005f;
        public static final int act_forgot_submit=0x7f050063;
        public static final int act_forgot_view_getcode=0x7f05005e;
        public static final int act_forgot_view_invite=0x7f050062;
        public static final int act_forgot_view_phone=0x7f05005b;
        public static final int act_forgot_view_psw=0x7f050060;
        public static final int act_home_detailed_back=0x7f050080;
        public static final int act_identityafter_name=0x7f050054;
        public static final int act_identityafter_number=0x7f050055;
        public static final int act_login_back=0x7f0500b7;
        public static final int act_login_forget=0x7f0500c3;
        public static final int act_login_headicon=0x7f0500b9;
        public static final int act_login_login=0x7f0500c2;
        public static final int act_login_password=0x7f0500bf;
        public static final int act_login_phone=0x7f0500bb;
        public static final int act_login_phoneright=0x7f0500bc;
        public static final int act_login_pswright=0x7f0500c0;
        public static final int act_login_register=0x7f0500c4;
        public static final int act_main_direct_skip=0x7f0501b6;
        public static final int act_regist_back=0x7f050131;
        public static final int act_regist_view_getcode=0x7f050137;
        public static final int act_regist_view_invite=0x7f05013b;
        public static final int act_regist_view_phone=0x7f050134;
        public static final int act_regist_view_psw=0x7f050139;
        public static final int act_register_agress_icon=0x7f05013d;
        public static final int act_register_code=0x7f050135;
        public static final int act_register_getcode=0x7f050136;
        public static final int act_register_invite=0x7f05013a;
        public static final int act_register_phone=0x7f050133;
        public static final int act_register_protocol=0x7f05013e;
        public static final int act_register_psw=0x7f050138;
        public static final int act_register_register=0x7f05013c;
        public static final int act_select_coupon_back=0x7f05013f;
        public static final int act_signindex_icon=0x7f05002b;
        /**
         * act_welcome is both this view ID, 0x7f050154, and drawable.act_welcome, 0x7f020008; the
         * two share nothing but the name, and the nested class chosen decides which one is meant.
         */
        public static final int act_welcome=0x7f050154;
        /**
         * Highest id entry, 0x263. string.action_settings shares the name but is 0x7f070007; the
         * nested class picks the type byte, so passing this value to getString would not reach
         * that string.
         */
        public static final int action_settings=0x7f050263;
        public static final int ad_rl=0x7f050260;
        public static final int both=0x7f050003;
        public static final int bottom=0x7f0501df;
        public static final int bottom_pb=0x7f0501f7;
        public static final int dialog_bank_cancel=0x7f05016c;
        public static final int dialog_bank_ring=0x7f05016d;
        public static final int dialog_branch_cancel=0x7f05016f;
        public static final int dialog_branch_ring=0x7f050170;
        public static final int dialog_custom_cancel=0x7f050174;
        public static final int dialog_custom_phone=0x7f050173;
        public static final int dialog_custom_ring=0x7f050175;
        public static final int dialog_meafter_card_no=0x7f050177;
        public static final int dialog_meafter_card_yes=0x7f050178;
        public static final int dialog_write_headicon_cancel=0x7f05017b;
        public static final int dialog_write_headicon_photo=0x7f05017a;
        public static final int dialog_write_headicon_take=0x7f050179;
        /**
         * Entry 0 of the id type. The full value 0x7f050000 is a real ID, distinct both from 0 and
         * from View.NO_ID, which is -1, so a check against either does not exclude it.
         */
        public static final int disabled=0x7f050000;
        public static final int downloadapk_iv=0x7f050200;
        public static final int downloadapk_ll=0x7f050201;
        public static final int downloadapk_name=0x7f050202;
        public static final int downloadapk_pb=0x7f050204;
        public static final int downloadapk_progress_tv=0x7f050203;
        public static final int editText1=0x7f050120;
        public static final int et_calculator_Rate=0x7f05004b;
        public static final int et_calculator_mainpart=0x7f050049;
        public static final int et_calculator_tate=0x7f05004e;
        public static final int et_calculator_time=0x7f05004f;
        public static final int et_feedback=0x7f05006f;
        public static final int et_handpwcheck_loginpass=0x7f050069;
        public static final int et_idandbank_bankname=0x7f050097;
        public static final int et_idandbank_banknum=0x7f050098;
        public static final int et_idandbank_code=0x7f05009a;
        public static final int et_idandbank_idcard=0x7f050090;
        public static final int et_idandbank_realname=0x7f05008f;
        public static final int et_nickname=0x7f0500ff;
        public static final int et_pinpass_loginpass=0x7f05014f;
        public static final int et_product_calculator_Rate=0x7f050222;
        public static final int et_product_calculator_mainpart=0x7f050220;
        public static final int et_product_calculator_tate=0x7f050225;
        public static final int et_product_calculator_time=0x7f050226;
        public static final int et_productinvest_availableAmount=0x7f05010a;
        public static final int et_productinvest_code=0x7f050116;
        public static final int et_recharge_getcode=0x7f050127;
        public static final int et_recharge_m=0x7f050126;
        public static final int et_updatapass_new=0x7f050159;
        public static final int et_updatapass_newagain=0x7f05015a;
        public static final int et_updatapass_old=0x7f050158;
        public static final int et_withdraw_money=0x7f050162;
        public static final int fl_inner=0x7f05022a;
        public static final int flip=0x7f050008;
        public static final int frag_direct_third_begin=0x7f0501b7;
        public static final int gold_et_num=0x7f05010c;
        public static final int gold_jia=0x7f05010e;
        public static final int gold_jian=0x7f05010d;
        public static final int gridview=0x7f050009;
        public static final int gv_car_navigation=0x7f050231;
        /**
         * imageView1 to imageView4 hold 0x9f, 0x193, 0x34 and 0x1a7: the digit in the name bears
         * no relation to the entry.
         */
        public static final int imageView1=0x7f05009f;
        public static final int imageView2=0x7f050193;
        public static final int imageView3=0x7f050034;
        public static final int imageView4=0x7f0501a7;
        public static final int iv_Calculator_back=0x7f050046;
        public static final int iv_accountinfo_back=0x7f050032;
        public static final int iv_calculator_clean=0x7f05004a;
        public static final int iv_coupon_select=0x7f0501c4;
        public static final int iv_coupon_usestatus=0x7f0501c6;
        public static final int iv_exit=0x7f050045;
        public static final int iv_f1_buy=0x7f05018c;
        public static final int iv_f1_envent=0x7f050187;
        public static final int iv_finishbindbank_back=0x7f050053;
        public static final int iv_handpw_back=0x7f050064;
        public static final int iv_handpwcheck_back=0x7f050068;
        public static final int iv_helpandabout_back=0x7f050074;
        public static final int iv_helpandabout_right=0x7f050076;
        public static final int iv_helpcenter_back=0x7f050071;
        public static final int iv_helpcenter_right=0x7f0501c8;
        public static final int iv_helpfeedback_back=0x7f05006d;
        public static final int iv_idandbank_back=0x7f05008e;
        public static final int iv_idandbank_right=0x7f050092;
        public static final int iv_info_head=0x7f050037;
        public static final int iv_info_nickname_back=0x7f0500fe;
        public static final int iv_invest_succeed_back=0x7f05009e;
        public static final int iv_invest_success_invest=0x7f0500a6;
        public static final int iv_invite_award_back=0x7f0500a9;
        public static final int iv_invite_friend=0x7f050197;
        public static final int iv_invite_picture_default=0x7f05018f;
        public static final int iv_invite_qq=0x7f050198;
        public static final int iv_invite_qzone=0x7f050199;
        public static final int iv_invite_wechat=0x7f050196;
        public static final int iv_login_phone=0x7f0500ba;
        public static final int iv_login_pw=0x7f0500be;
        public static final int iv_loginhandcheck_icon=0x7f0500c5;
        public static final int iv_main_cho=0x7f050013;
        public static final int iv_main_invite=0x7f050019;
        public static final int iv_main_my=0x7f05001c;
        public static final int iv_main_pro=0x7f050016;
        public static final int iv_message_center_back=0x7f0500ca;
        public static final int iv_message_news_back=0x7f0500fc;
        public static final int iv_message_right=0x7f0500cc;
        public static final int iv_message_system_back=0x7f050152;
        public static final int iv_mortgage_car_back=0x7f050219;
        public static final int iv_mortgage_car_buy=0x7f0500e4;
        public static final int iv_mortgage_car_computer=0x7f05021a;
        public static final int iv_mortgage_car_details_buy=0x7f050233;
        public static final int iv_my_avatar=0x7f0501a1;
        public static final int iv_my_invest_back=0x7f0500e6;
        public static final int iv_my_right=0x7f050035;
        public static final int iv_paypasssucceed_back=0x7f050102;
        public static final int iv_product_calculator_clean=0x7f050221;
        public static final int iv_product_invest_right=0x7f050115;
        public static final int iv_product_xinshou=0x7f0501f9;
        public static final int iv_productinvest_back=0x7f050106;
        public static final int iv_productinvest_invest=0x7f050119;
        public static final int iv_realname_back=0x7f05011f;
        public static final int iv_recharge_back=0x7f050122;
        public static final int iv_recharge_bank=0x7f050123;
        public static final int iv_recharge_succeed_back=0x7f05012b;
        public static final int iv_red_coupon=0x7f0500b6;
        public static final int iv_sethandpw_back=0x7f050147;
        public static final int iv_sethandpw_btnswitch=0x7f050149;
        public static final int iv_sethandpw_setright=0x7f05014b;
        public static final int iv_setpinpassword_back=0x7f05014e;
        public static final int iv_signinedex_back=0x7f05001f;
        public static final int iv_tiyanb_back=0x7f050155;
        public static final int iv_updatapass_back=0x7f050157;
        public static final int iv_updatapass_submit=0x7f05015b;
        public static final int iv_wb_aboutwe_back=0x7f05002f;
        public static final int iv_wb_help_back=0x7f05006b;
        public static final int iv_withdraw_back=0x7f05015d;
        public static final int iv_withdraw_bankicon=0x7f05015f;
        public static final int iv_withdraw_succeed_back=0x7f050166;
        public static final int keyboard=0x7f0501ea;
        public static final int linearLayout1=0x7f05019c;
        public static final int linearLayout2=0x7f05012c;
        public static final int ll_act_main=0x7f05000e;
        public static final int ll_bg_quan=0x7f0501bb;
        public static final int ll_btn_mysign=0x7f0501a8;
        public static final int ll_calculator_mainpart=0x7f050048;
        public static final int ll_coupon_explain=0x7f0501bf;
        public static final int ll_invite_award=0x7f0500b3;
        public static final int ll_login_hidekeyboard=0x7f0500b8;
        public static final int ll_my_info=0x7f0501a3;
        public static final int ll_my_login=0x7f0501a6;
        public static final int ll_product_calculator_mainpart=0x7f05021f;
        public static final int ll_product_invest_contract=0x7f05011c;
        public static final int ll_product_titile_isexperience=0x7f0500d4;
        public static final int ll_product_titile_notexperience=0x7f0500d1;
        public static final int ll_productinvest_gold=0x7f05010b;
        public static final int ll_productinvest_num=0x7f050109;
        public static final int ll_productivvest_coupon=0x7f050113;
        public static final int ll_tb_1_choiceness=0x7f050012;
        public static final int ll_tb_2_product=0x7f050015;
        public static final int ll_tb_3_invite=0x7f050018;
        public static final int ll_tb_5_my=0x7f05001b;
        public static final int ll_withdraw_parent=0x7f05015c;
        public static final int lldi=0x7f05021b;
        public static final int lock_logincheck=0x7f0500c8;
        public static final int lock_pattern_set=0x7f050066;
        public static final int lv_fragment_product=0x7f0501b3;
        public static final int lv_help_helpindex=0x7f050073;
        public static final int lv_home_detailed=0x7f05008c;
        public static final int lv_investors_record=0x7f0501b4;
        public static final int lv_investors_record1=0x7f050181;
        public static final int lv_invite_details=0x7f0500b4;
        public static final int lv_invite_detailsxxx=0x7f05019a;
        public static final int lv_message_news=0x7f0500fd;
        public static final int lv_my_invest=0x7f0500ee;
        public static final int lv_red_coupon=0x7f0500fa;
        public static final int lv_select_coupon_coupon=0x7f050145;
        public static final int lv_system_message=0x7f050153;
        /**
         * main_tag_up (0x0f) and main_tag_down (0x11) are separated by vp_fragment_main at 0x10.
         */
        public static final int main_tag_down=0x7f050011;
        public static final int main_tag_up=0x7f05000f;
        public static final int manualOnly=0x7f050004;
        public static final int mysv=0x7f05021c;
        public static final int pager_banner=0x7f050261;
        /**
         * pay_box1 to pay_box6 take consecutive entries 0x1e4 to 0x1e9, so pay_box1 + (n - 1)
         * equals pay_boxN for n from 1 to 6 while the values stay as shown.
         */
        public static final int pay_box1=0x7f0501e4;
        public static final int pay_box2=0x7f0501e5;
        public static final int pay_box3=0x7f0501e6;
        public static final int pay_box4=0x7f0501e7;
        public static final int pay_box5=0x7f0501e8;
        public static final int pay_box6=0x7f0501e9;
        public static final int pay_cancel=0x7f0501e0;
        public static final int pay_content=0x7f0501e3;
        public static final int pay_input=0x7f0501de;
        public static final int pay_keyboard_del=0x7f0501f6;
        public static final int pay_keyboard_eight=0x7f0501f2;
        public static final int pay_keyboard_five=0x7f0501ef;
        public static final int pay_keyboard_four=0x7f0501ee;
        public static final int pay_keyboard_nine=0x7f0501f3;
        /**
         * pay_keyboard_one through pay_keyboard_nine, with pay_keyboard_sex in the sixth place,
         * run 0x1eb to 0x1f3, so one + (d - 1) reaches digit d for d from 1 to 9. Digit 0 breaks
         * the pattern: pay_keyboard_zero is 0x1f5, after space at 0x1f4, and del follows at 0x1f6.
         */
        public static final int pay_keyboard_one=0x7f0501eb;
        public static final int pay_keyboard_seven=0x7f0501f1;
        public static final int pay_keyboard_sex=0x7f0501f0;
        public static final int pay_keyboard_space=0x7f0501f4;
        public static final int pay_keyboard_three=0x7f0501ed;
        public static final int pay_keyboard_two=0x7f0501ec;
        /**
         * Because zero sits at 0x1f5 rather than 0x1ea, a handler that maps a pressed view's ID
         * back to a digit by subtraction needs a separate case for it; as compile-time constants
         * these IDs can serve directly as switch labels.
         */
        public static final int pay_keyboard_zero=0x7f0501f5;
        public static final int pay_ll_tradeshow=0x7f0501e2;
        public static final int pay_title=0x7f0501e1;
        public static final int payui_bg=0x7f0501dd;
        public static final int pop_keyboard_back=0x7f050205;
        public static final int pop_keyboard_clear=0x7f050216;
        /**
         * pop_keyboard_et1 to et6 are consecutive, 0x206 to 0x20b, and pop_keyboard_number1 begins
         * right after at 0x20c.
         */
        public static final int pop_keyboard_et1=0x7f050206;
        public static final int pop_keyboard_et2=0x7f050207;
        public static final int pop_keyboard_et3=0x7f050208;
        public static final int pop_keyboard_et4=0x7f050209;
        public static final int pop_keyboard_et5=0x7f05020a;
        public static final int pop_keyboard_et6=0x7f05020b;
        /**
         * pop_keyboard_number0 is 0x215, after number9 at 0x214, while number1 to number9 run
         * 0x20c to 0x214; so number1 + (d - 1) gives digits 1 to 9 and number1 + 9 gives zero, not
         * number1 - 1.
         */
        public static final int pop_keyboard_number0=0x7f050215;
        public static final int pop_keyboard_number1=0x7f05020c;
        public static final int pop_keyboard_number2=0x7f05020d;
        public static final int pop_keyboard_number3=0x7f05020e;
        public static final int pop_keyboard_number4=0x7f05020f;
        public static final int pop_keyboard_number5=0x7f050210;
        public static final int pop_keyboard_number6=0x7f050211;
        public static final int pop_keyboard_number7=0x7f050212;
        public static final int pop_keyboard_number8=0x7f050213;
        public static final int pop_keyboard_number9=0x7f050214;
        public static final int product_calculator=0x7f05021d;
        public static final int progress_bar_parent=0x7f050246;
        public static final int pullDownFromTop=0x7f050005;
        public static final int pullFromEnd=0x7f050002;
        public static final int pullFromStart=0x7f050001;
        public static final int pullUpFromBottom=0x7f050006;
        public static final int pull_to_refresh_image=0x7f05022b;
        public static final int pull_to_refresh_progress=0x7f05022c;
        public static final int pull_to_refresh_sub_text=0x7f05022e;
        public static final int pull_to_refresh_text=0x7f05022d;
        public static final int pv_idandbank_bank=0x7f05016e;
        public static final int pv_idandbank_branch_area=0x7f050172;
        public static final int pv_idandbank_branch_city=0x7f050171;
        public static final int pv_progressbar=0x7f0500d7;
        public static final int pv_progressbar_animation=0x7f0500d8;
        public static final int relativeLayout1=0x7f050020;
        public static final int rl_btn_account_bindbank=0x7f05003e;
        public static final int rl_btn_account_realname=0x7f05003c;
        public static final int rl_btn_all_detailed=0x7f050081;
        public static final int rl_btn_award_details=0x7f0500ac;
        public static final int rl_btn_buy_detailed=0x7f050087;
        public static final int rl_btn_earnings_detailed=0x7f050089;
        public static final int rl_btn_idandbank_branch=0x7f050094;
        public static final int rl_btn_idandbank_select=0x7f050091;
        public static final int rl_btn_idandbank_sendcode=0x7f05009b;
        public static final int rl_btn_info_handpass=0x7f050043;
        public static final int rl_btn_info_headimg=0x7f050033;
        public static final int rl_btn_info_nickname=0x7f05003a;
        public static final int rl_btn_info_pinpass=0x7f050041;
        public static final int rl_btn_info_updatepass=0x7f050040;
        public static final int rl_btn_invite_award=0x7f050192;
        public static final int rl_btn_invite_details=0x7f0500aa;
        public static final int rl_btn_invite_num=0x7f050190;
        public static final int rl_btn_myinvest_hold=0x7f0500e9;
        public static final int rl_btn_myinvest_invest=0x7f0500e7;
        public static final int rl_btn_myinvest_repayment=0x7f0500eb;
        public static final int rl_btn_pay_detailed=0x7f050083;
        public static final int rl_btn_recharge_code=0x7f050128;
        public static final int rl_btn_red_cash=0x7f0500f1;
        public static final int rl_btn_red_interest=0x7f0500f3;
        public static final int rl_btn_red_test=0x7f0500f7;
        public static final int rl_btn_red_withdraw=0x7f0500f5;
        public static final int rl_btn_withdraw_detailed=0x7f050085;
        public static final int rl_calculator_et=0x7f050047;
        public static final int rl_choiceness_weight=0x7f050185;
        public static final int rl_help_fankui=0x7f05007c;
        public static final int rl_help_help=0x7f05007e;
        public static final int rl_help_jisuan=0x7f05007d;
        public static final int rl_help_phone=0x7f050078;
        public static final int rl_help_qq=0x7f05007b;
        public static final int rl_help_safety=0x7f050077;
        public static final int rl_help_we=0x7f050075;
        public static final int rl_help_weixin=0x7f05007a;
        public static final int rl_home_detailed=0x7f05008d;
        public static final int rl_invite_award=0x7f0500b5;
        public static final int rl_invite_picture=0x7f05018e;
        public static final int rl_message_news=0x7f0500cb;
        public static final int rl_message_system=0x7f0500ce;
        public static final int rl_my_coupon=0x7f0501ad;
        public static final int rl_my_detailed=0x7f0501ab;
        public static final int rl_my_help=0x7f0501af;
        public static final int rl_my_info=0x7f0501a0;
        public static final int rl_my_info_login_center=0x7f0501a2;
        public static final int rl_my_invest=0x7f0500ef;
        public static final int rl_my_message=0x7f0501b0;
        public static final int rl_my_recharge=0x7f0501a9;
        public static final int rl_my_withdraw=0x7f0501aa;
        public static final int rl_product_bg=0x7f0500d6;
        public static final int rl_product_calculator_et=0x7f05021e;
        public static final int rl_product_details=0x7f05022f;
        public static final int rl_product_details_parent=0x7f0500d0;
        public static final int rl_product_title=0x7f050217;
        public static final int rl_productinvest_code=0x7f050117;
        public static final int rl_red_coupon=0x7f0500fb;
        public static final int rl_select_coupon_cash=0x7f050140;
        public static final int rl_select_coupon_interest=0x7f050142;
        public static final int rl_sethandpw_set=0x7f05014a;
        public static final int rl_sethandpw_switch=0x7f050148;
        public static final int rl_setpinpassword_title=0x7f05014c;
        public static final int rl_tiyanb_tz_btn=0x7f050156;
        public static final int rl_touch_up_details=0x7f0500e3;
        public static final int rl_wb_aboutwe_title=0x7f05002d;
        public static final int rl_withdraw_masking=0x7f05015e;
        public static final int rotate=0x7f050007;
        public static final int scrollView1=0x7f050072;
        public static final int scrollview=0x7f05000b;
        public static final int setpinpassword_bg=0x7f050151;
        public static final int sv_choiceness=0x7f050183;
        public static final int sv_my=0x7f05019b;
        public static final int svh_cardetailstitle=0x7f050230;
        /**
         * tag_first (0x0c) and tag_second (0x0d) are id entries; as keys for View.setTag(int,
         * Object) they meet the platform rule that a key be an application resource ID, whose top
         * byte here is 0x7f.
         */
        public static final int tag_first=0x7f05000c;
        public static final int tag_second=0x7f05000d;
        public static final int tb_forgot=0x7f050059;
        public static final int tb_register=0x7f050132;
        /**
         * textView1 to textView12 are scattered: textView1 is 0x22, textView5 is 0x23 and
         * textView2 is 0x27, so the number in the name does not order the entries.
         */
        public static final int textView1=0x7f050022;
        public static final int textView10=0x7f05011b;
        public static final int textView11=0x7f05011d;
        public static final int textView12=0x7f05011e;
        public static final int textView2=0x7f050027;
        public static final int textView3=0x7f050028;
        public static final int textView4=0x7f050029;
        public static final int textView5=0x7f050023;
        public static final int textView6=0x7f050024;
        public static final int textView7=0x7f050025;
        public static final int textView8=0x7f050026;
        public static final int textView9=0x7f05002a;
        public static final int tv_account_info_card=0x7f05003f;
        public static final int tv_account_info_hand_pw=0x7f050044;
        public static final int tv_account_info_head=0x7f050036;
        public static final int tv_account_info_hideline=0x7f050038;
        public static final int tv_account_info_line=0x7f050039;
        public static final int tv_account_info_name=0x7f05003d;
        public static final int tv_account_info_pay_pw=0x7f050042;
        public static final int tv_account_info_petname=0x7f05003b;
        public static final int tv_award_details=0x7f0500ad;
        public static final int tv_calculator_bank=0x7f050052;
        public static final int tv_calculator_earnings=0x7f050051;
        public static final int tv_calculator_percent=0x7f05004c;
        public static final int tv_calculator_tate=0x7f05004d;
        public static final int tv_car_details_gv_title=0x7f0501b9;
        public static final int tv_car_title=0x7f0500a8;
        public static final int tv_coupon_content_lift=0x7f0501bc;
        public static final int tv_coupon_content_middle=0x7f0501bd;
        public static final int tv_coupon_content_right=0x7f0501be;
        public static final int tv_coupon_explain=0x7f0501c2;
        public static final int tv_coupon_explain1=0x7f0501c0;
        public static final int tv_coupon_explain2=0x7f0501c1;
        public static final int tv_coupon_time=0x7f0501c5;
        public static final int tv_coupon_type=0x7f0501c3;
        public static final int tv_detailed_all=0x7f050082;
        public static final int tv_detailed_buy=0x7f050088;
        public static final int tv_detailed_earnings=0x7f05008a;
        public static final int tv_detailed_pay=0x7f050084;
        public static final int tv_detailed_withdraw=0x7f050086;
        public static final int tv_dialog_meafter_card=0x7f050176;
        public static final int tv_f1_day=0x7f050189;
        public static final int tv_f1_earnings=0x7f050188;
        public static final int tv_f1_num_person=0x7f05018b;
        public static final int tv_f1_pname=0x7f050186;
        public static final int tv_f1_surplus=0x7f05018a;
        public static final int tv_feedback_num=0x7f050070;
        public static final int tv_feedback_submit=0x7f05006e;
        public static final int tv_gold_maxpart=0x7f05010f;
        public static final int tv_gold_num=0x7f050111;
        public static final int tv_gold_text=0x7f050112;
        public static final int tv_handpw_title=0x7f050065;
        public static final int tv_handpwcheck_next=0x7f05006a;
        public static final int tv_handpwcheck_title=0x7f050067;
        public static final int tv_help_serverphone=0x7f050079;
        public static final int tv_helpcenter_title=0x7f0501c7;
        public static final int tv_home_detailed_actiotime=0x7f0501cc;
        public static final int tv_home_detailed_changeamount=0x7f0501cd;
        public static final int tv_home_detailed_nav=0x7f05008b;
        public static final int tv_home_detailed_record=0x7f0501cb;
        public static final int tv_idandbank_branch=0x7f050095;
        public static final int tv_idandbank_city=0x7f050096;
        public static final int tv_idandbank_phonenum=0x7f050099;
        public static final int tv_idandbank_select=0x7f050093;
        public static final int tv_idandbank_sendcode=0x7f05009c;
        public static final int tv_idandbank_submit=0x7f05009d;
        public static final int tv_invest_succeed_amount=0x7f0500a1;
        public static final int tv_invest_succeed_borrowDuration=0x7f0500a4;
        public static final int tv_invest_succeed_borrowRate=0x7f0500a3;
        public static final int tv_invest_succeed_borrowTitle=0x7f0500a0;
        public static final int tv_invest_succeed_interest=0x7f0500a2;
        public static final int tv_invite_award=0x7f050194;
        public static final int tv_invite_award_nav=0x7f0500ae;
        public static final int tv_invite_details=0x7f0500ab;
        public static final int tv_invite_num=0x7f050191;
        public static final int tv_invite_rebate=0x7f050195;
        public static final int tv_invite_title=0x7f05018d;
        public static final int tv_logincheck_other=0x7f0500c9;
        public static final int tv_loginhandcheck_hello=0x7f0500c7;
        public static final int tv_loginhandcheck_name=0x7f0500c6;
        public static final int tv_lvitem_date=0x7f0501cf;
        public static final int tv_lvitem_phone=0x7f0501ce;
        public static final int tv_lvitem_state=0x7f0501d0;
        public static final int tv_main_cho=0x7f050014;
        public static final int tv_main_invite=0x7f05001a;
        public static final int tv_main_my=0x7f05001d;
        public static final int tv_main_pro=0x7f050017;
        public static final int tv_messagecenter_system=0x7f0500cf;
        public static final int tv_messagecenter_web=0x7f0500cd;
        public static final int tv_my_accountBalance=0x7f05019f;
        public static final int tv_my_allProfit=0x7f05019e;
        public static final int tv_my_coupon_guide=0x7f0501ae;
        public static final int tv_my_invest_guide=0x7f0501ac;
        public static final int tv_my_invest_nav=0x7f0500ed;
        public static final int tv_my_memberLevel=0x7f0501a5;
        public static final int tv_my_message_num=0x7f0501b1;
        public static final int tv_my_totalMoney=0x7f05019d;
        public static final int tv_my_username=0x7f0501a4;
        public static final int tv_myinvest_InterestRate=0x7f0501d9;
        public static final int tv_myinvest_arrivalInterest=0x7f0501dc;
        public static final int tv_myinvest_hold=0x7f0500ea;
        public static final int tv_myinvest_invest=0x7f0500e8;
        public static final int tv_myinvest_investmentAmount=0x7f0501da;
        public static final int tv_myinvest_loanDuration=0x7f0501d8;
        public static final int tv_myinvest_loantitle=0x7f0501d7;
        public static final int tv_myinvest_notArrivalInterest=0x7f0501db;
        public static final int tv_myinvest_repayment=0x7f0500ec;
        public static final int tv_new_item_point=0x7f0501d2;
        public static final int tv_new_item_title=0x7f0501d1;
        public static final int tv_news_day=0x7f0501d3;
        public static final int tv_news_time=0x7f0501d4;
        public static final int tv_nickname_submit=0x7f050100;
        public static final int tv_paypasssucceed_continue=0x7f050104;
        public static final int tv_paypasssucceed_explain=0x7f050103;
        public static final int tv_paypasssucceed_title=0x7f050101;
        public static final int tv_pinpass_next=0x7f050150;
        public static final int tv_product_availableAmount=0x7f0500da;
        public static final int tv_product_biddingProgress=0x7f0500d9;
        public static final int tv_product_borrowMin=0x7f0500e0;
        public static final int tv_product_calculator_bank=0x7f050229;
        public static final int tv_product_calculator_earnings=0x7f050228;
        public static final int tv_product_calculator_percent=0x7f050223;
        public static final int tv_product_calculator_tate=0x7f050224;
        public static final int tv_product_car_title=0x7f050218;
        /**
         * tv_product_guidance_title1 to title4 take 0xdb, 0xdd, 0xdf and 0xe1, stepping by two
         * with other fields between them, so title1 + 1 is tv_product_interestWay, not title2.
         */
        public static final int tv_product_guidance_title1=0x7f0500db;
        public static final int tv_product_guidance_title2=0x7f0500dd;
        public static final int tv_product_guidance_title3=0x7f0500df;
        public static final int tv_product_guidance_title4=0x7f0500e1;
        public static final int tv_product_interest=0x7f0501fc;
        public static final int tv_product_interestWay=0x7f0500dc;
        public static final int tv_product_investorCount=0x7f0500e2;
        public static final int tv_product_loanDuration=0x7f0500d3;
        public static final int tv_product_loanInterestRate=0x7f0500d2;
        public static final int tv_product_loanInterestRate_experience=0x7f0500d5;
        public static final int tv_product_name=0x7f0501f8;
        public static final int tv_product_pro_anim=0x7f0501fb;
        public static final int tv_product_pro_di=0x7f0501fa;
        public static final int tv_product_progress=0x7f0501fe;
        public static final int tv_product_repaymentType=0x7f0500de;
        public static final int tv_product_surplus=0x7f0501ff;
        public static final int tv_product_timelimit=0x7f0501fd;
        public static final int tv_product_title=0x7f0501b2;
        public static final int tv_productinvest_borrowDi=0x7f0500a7;
        public static final int tv_productinvest_borrowReward=0x7f0500a5;
        public static final int tv_productinvest_couponnum=0x7f050114;
        public static final int tv_productinvest_current=0x7f05011a;
        public static final int tv_productinvest_earnings=0x7f050110;
        public static final int tv_productinvest_getcode=0x7f050118;
        public static final int tv_productinvest_recharge=0x7f050108;
        public static final int tv_productinvest_title=0x7f050105;
        public static final int tv_productinvest_userAmount=0x7f050107;
        public static final int tv_realname_bank=0x7f050121;
        public static final int tv_recharge_bankLimit=0x7f050125;
        public static final int tv_recharge_cardnum=0x7f050124;
        public static final int tv_recharge_code=0x7f050129;
        public static final int tv_recharge_submit=0x7f05012a;
        public static final int tv_recharge_succeed_money=0x7f05012d;
        public static final int tv_recharge_succeed_summoney=0x7f05012e;
        public static final int tv_rechargesucceed_continue=0x7f05012f;
        public static final int tv_rechargesucceed_invest=0x7f050130;
        public static final int tv_red_cash=0x7f0500f2;
        public static final int tv_red_interest=0x7f0500f4;
        public static final int tv_red_nav=0x7f0500f9;
        public static final int tv_red_test=0x7f0500f8;
        public static final int tv_red_withdraw=0x7f0500f6;
        public static final int tv_select_coupon_cash=0x7f050141;
        public static final int tv_select_coupon_interest=0x7f050143;
        public static final int tv_select_coupon_nav=0x7f050144;
        public static final int tv_select_coupon_succeed=0x7f050146;
        public static final int tv_serviceContract=0x7f0500e5;
        public static final int tv_setpinpassword_title=0x7f05014d;
        public static final int tv_signindex_integral=0x7f050021;
        public static final int tv_signinedex_title=0x7f05001e;
        public static final int tv_system_day=0x7f0501d5;
        public static final int tv_system_item_content=0x7f0501d6;
        public static final int tv_title_date_invite=0x7f0500b1;
        public static final int tv_title_friendandawrad=0x7f0500af;
        public static final int tv_title_friendandawrad_result=0x7f0500b0;
        public static final int tv_title_state_invite=0x7f0500b2;
        public static final int tv_withdraw_bankname=0x7f050160;
        public static final int tv_withdraw_coupon=0x7f050164;
        public static final int tv_withdraw_submit=0x7f050163;
        public static final int tv_withdraw_succeed_bankName=0x7f050168;
        public static final int tv_withdraw_succeed_bankNum=0x7f050169;
        public static final int tv_withdraw_succeed_deadLine=0x7f05016b;
        public static final int tv_withdraw_succeed_invest=0x7f05016a;
        public static final int tv_withdraw_succeed_money=0x7f050167;
        public static final int tv_withdraw_userAmount=0x7f050161;
        /**
         * The umeng_socialize_ ids and umeng_xp_ScrollView take entries between 0x234 and 0x25f,
         * interleaved with webView and progress_bar_parent, in the same id type as every other
         * view ID here.
         */
        public static final int umeng_socialize_alert_body=0x7f050235;
        public static final int umeng_socialize_alert_button=0x7f050237;
        public static final int umeng_socialize_alert_footer=0x7f050236;
        public static final int umeng_socialize_first_area=0x7f05023b;
        public static final int umeng_socialize_first_area_title=0x7f05023a;
        public static final int umeng_socialize_follow=0x7f050243;
        public static final int umeng_socialize_follow_check=0x7f050244;
        public static final int umeng_socialize_follow_layout=0x7f05024a;
        public static final int umeng_socialize_full_alert_dialog_divider=0x7f050241;
        public static final int umeng_socialize_full_alert_dialog_item_icon=0x7f05023e;
        public static final int umeng_socialize_full_alert_dialog_item_status=0x7f050240;
        public static final int umeng_socialize_full_alert_dialog_item_text=0x7f05023f;
        /**
         * Same name as drawable.umeng_socialize_location_ic (0x7f020119) but a different type
         * byte; each is reached only through its own nested class.
         */
        public static final int umeng_socialize_location_ic=0x7f05024c;
        public static final int umeng_socialize_location_progressbar=0x7f05024d;
        public static final int umeng_socialize_second_area=0x7f05023d;
        public static final int umeng_socialize_second_area_title=0x7f05023c;
        public static final int umeng_socialize_share_at=0x7f05024e;
        public static final int umeng_socialize_share_bottom_area=0x7f050249;
        public static final int umeng_socialize_share_edittext=0x7f050253;
        public static final int umeng_socialize_share_image=0x7f05024f;
        public static final int umeng_socialize_share_location=0x7f05024b;
        public static final int umeng_socialize_share_previewImg=0x7f050250;
        public static final int umeng_socialize_share_previewImg_progressbar=0x7f050252;
        public static final int umeng_socialize_share_previewImg_remove=0x7f050251;
        public static final int umeng_socialize_share_root=0x7f050247;
        public static final int umeng_socialize_share_titlebar=0x7f050248;
        public static final int umeng_socialize_share_word_num=0x7f050254;
        public static final int umeng_socialize_shareboard_image=0x7f050255;
        public static final int umeng_socialize_shareboard_pltform_name=0x7f050256;
        public static final int umeng_socialize_spinner_img=0x7f050257;
        public static final int umeng_socialize_spinner_txt=0x7f050258;
        public static final int umeng_socialize_tipinfo=0x7f050234;
        public static final int umeng_socialize_title=0x7f050238;
        public static final int umeng_socialize_title_bar_leftBt=0x7f050259;
        public static final int umeng_socialize_title_bar_middleTv=0x7f05025a;
        public static final int umeng_socialize_title_bar_middle_tab=0x7f05025b;
        public static final int umeng_socialize_title_bar_rightBt=0x7f05025e;
        public static final int umeng_socialize_title_bar_rightBt_progress=0x7f05025f;
        public static final int umeng_socialize_title_middle_left=0x7f05025c;
        public static final int umeng_socialize_title_middle_right=0x7f05025d;
        public static final int umeng_socialize_titlebar=0x7f050242;
        public static final int umeng_xp_ScrollView=0x7f050239;
        public static final int viewGroup=0x7f050262;
        public static final int view_calculator_tag=0x7f050050;
        public static final int view_loginphone_line=0x7f0500bd;
        public static final int view_loginpw_line=0x7f0500c1;
        public static final int view_product_calculator_tag=0x7f050227;
        public static final int view_title_navigation=0x7f0501ba;
        public static final int vp_ad=0x7f050184;
        public static final int vp_car_details=0x7f050232;
        public static final int vp_fragment_main=0x7f050010;
        public static final int vp_guid_bg=0x7f0501b5;
        public static final int wb_aboutwe_title=0x7f05002e;
        public static final int wb_helpcenter_show=0x7f05006c;
        public static final int wb_title_line=0x7f050030;
        /**
         * webView (0x245) and webview (0x0a, below) differ only in letter case and are separate
         * IDs.
         */
        public static final int webView=0x7f050245;
        public static final int webview=0x7f05000a;
        public static final int withdraw_masking=0x7f050165;
        public static final int wv_aboutwe=0x7f050031;
        /**
         * wv_product is 0x17f and its numbered forms f3 to f7 are 0x17d, 0x17c, 0x180, 0x17e and
         * 0x182; there are no f1 or f2 fields, and the numbers do not follow the entries.
         */
        public static final int wv_product=0x7f05017f;
        public static final int wv_productf3=0x7f05017d;
        public static final int wv_productf4=0x7f05017c;
        public static final int wv_productf5=0x7f050180;
        public static final int wv_productf6=0x7f05017e;
        public static final int wv_productf7=0x7f050182;
    }
    /**
     * Layout IDs, type byte 0x03, 93 fields with entries 0x00 to 0x5c. They go to
     * Activity.setContentView or LayoutInflater.inflate, which build the view tree whose children
     * are then looked up with values from the id class.
     */
    public static final class layout {
        /**
         * Entry 0 of the layout type. This class has no activity_main field; activityLayout.main
         * (0x7f0b0012) is of another type and is not a layout ID.
         */
        public static final int act_main=0x7f030000;
        public static final int act_sign=0x7f030001;
        public static final int activity_aaaaa=0x7f030002;
        public static final int activity_about_we_web_view=0x7f030003;
        public static final int activity_account_info=0x7f030004;
        public static final int activity_calculator=0x7f030005;
        public static final int activity_finish_bind_bank=0x7f030006;
        public static final int activity_forgot_pass_word=0x7f030007;
        public static final int activity_hand_password=0x7f030008;
        public static final int activity_hand_pw_check=0x7f030009;
        public static final int activity_help_center_show=0x7f03000a;
        public static final int activity_help_feed_back=0x7f03000b;
        public static final int activity_help_help=0x7f03000c;
        public static final int activity_helpandabout=0x7f03000d;
        public static final int activity_helper=0x7f03000e;
        public static final int activity_home_detailed=0x7f03000f;
        public static final int activity_id_entity_bind_bank_main=0x7f030010;
        public static final int activity_invest_succeed=0x7f030011;
        public static final int activity_invite_award=0x7f030012;
        public static final int activity_login=0x7f030013;
        public static final int activity_login_hand_check=0x7f030014;
        public static final int activity_message_center=0x7f030015;
        public static final int activity_mortgage_car_product=0x7f030016;
        public static final int activity_my_invest=0x7f030017;
        public static final int activity_my_red_envelope=0x7f030018;
        public static final int activity_news=0x7f030019;
        public static final int activity_nick_name=0x7f03001a;
        public static final int activity_pay_password_succeed=0x7f03001b;
        public static final int activity_prg=0x7f03001c;
        public static final int activity_product_invest=0x7f03001d;
        public static final int activity_real_name=0x7f03001e;
        public static final int activity_recharge=0x7f03001f;
        public static final int activity_recharge_succeed=0x7f030020;
        public static final int activity_regist=0x7f030021;
        public static final int activity_select_coupon=0x7f030022;
        public static final int activity_set_hand_password=0x7f030023;
        public static final int activity_set_pin_password=0x7f030024;
        public static final int activity_system_message=0x7f030025;
        public static final int activity_test=0x7f030026;
        public static final int activity_test_test=0x7f030027;
        public static final int activity_tiyanb_tz=0x7f030028;
        public static final int activity_update_pass=0x7f030029;
        public static final int activity_withdraw=0x7f03002a;
        public static final int activity_withdraw_succeed_activity=0x7f03002b;
        public static final int dialog_bank=0x7f03002c;
        public static final int dialog_bank_branch=0x7f03002d;
        public static final int dialog_custom=0x7f03002e;
        public static final int dialog_meafter_card=0x7f03002f;
        public static final int dialog_write_headicon=0x7f030030;
        public static final int fragment_award_details=0x7f030031;
        public static final int fragment_car_details_borrower=0x7f030032;
        public static final int fragment_car_details_intro=0x7f030033;
        public static final int fragment_car_details_picture=0x7f030034;
        public static final int fragment_car_details_project=0x7f030035;
        public static final int fragment_car_details_purpose=0x7f030036;
        public static final int fragment_car_details_record=0x7f030037;
        public static final int fragment_car_details_theory=0x7f030038;
        public static final int fragment_choiceness=0x7f030039;
        public static final int fragment_invite=0x7f03003a;
        public static final int fragment_invite_details=0x7f03003b;
        public static final int fragment_my=0x7f03003c;
        public static final int fragment_product=0x7f03003d;
        public static final int fragment_product_record=0x7f03003e;
        public static final int guid=0x7f03003f;
        public static final int item_car_details_title_gridview=0x7f030040;
        public static final int item_coupon_listview=0x7f030041;
        public static final int item_helpcenter_index=0x7f030042;
        public static final int item_helper=0x7f030043;
        public static final int item_home_detailed=0x7f030044;
        public static final int item_invite_award_list=0x7f030045;
        public static final int item_message_news=0x7f030046;
        public static final int item_message_system=0x7f030047;
        public static final int item_my_invest=0x7f030048;
        public static final int item_paypassword=0x7f030049;
        public static final int item_product_listview=0x7f03004a;
        public static final int notification_downloadapk=0x7f03004b;
        public static final int pop_keyboard=0x7f03004c;
        public static final int product_activity_main=0x7f03004d;
        /**
         * The two pull_to_refresh_header_ layouts are adjacent, 0x4e for horizontal and 0x4f for
         * vertical.
         */
        public static final int pull_to_refresh_header_horizontal=0x7f03004e;
        public static final int pull_to_refresh_header_vertical=0x7f03004f;
        public static final int rel_di=0x7f030050;
        public static final int umeng_socialize_base_alert_dialog=0x7f030051;
        public static final int umeng_socialize_base_alert_dialog_button=0x7f030052;
        public static final int umeng_socialize_failed_load_page=0x7f030053;
        public static final int umeng_socialize_full_alert_dialog=0x7f030054;
        public static final int umeng_socialize_full_alert_dialog_item=0x7f030055;
        public static final int umeng_socialize_full_curtain=0x7f030056;
        public static final int umeng_socialize_oauth_dialog=0x7f030057;
        public static final int umeng_socialize_post_share=0x7f030058;
        public static final int umeng_socialize_shareboard_item=0x7f030059;
        public static final int umeng_socialize_simple_spinner_item=0x7f03005a;
        public static final int umeng_socialize_titile_bar=0x7f03005b;
        /**
         * Highest layout entry, 0x5c = 92, which with entry 0 gives the 93 fields of this class.
         */
        public static final int view_banner_content=0x7f03005c;
    }
    /**
     * Type byte 0x0b, 42 fields with entries 0x00 to 0x29. All but main and mortgage_car_details
     * equal a layout-class name with the activity_ prefix removed, but the values are of another
     * type, so they cannot stand in for layout IDs: activityLayout.login is 0x7f0b0010 while
     * layout.activity_login is 0x7f030013.
     */
    public static final class activityLayout {
        public static final int aaaaa=0x7f0b0000;
        public static final int about_we_web_view=0x7f0b0001;
        public static final int account_info=0x7f0b0002;
        public static final int calculator=0x7f0b0003;
        public static final int finish_bind_bank=0x7f0b0004;
        public static final int forgot_pass_word=0x7f0b0005;
        public static final int hand_password=0x7f0b0006;
        public static final int hand_pw_check=0x7f0b0007;
        public static final int help_center_show=0x7f0b0008;
        public static final int help_feed_back=0x7f0b0009;
        public static final int help_help=0x7f0b000a;
        public static final int helpandabout=0x7f0b000b;
        public static final int home_detailed=0x7f0b000c;
        public static final int id_entity_bind_bank_main=0x7f0b000d;
        public static final int invest_succeed=0x7f0b000e;
        public static final int invite_award=0x7f0b000f;
        public static final int login=0x7f0b0010;
        public static final int login_hand_check=0x7f0b0011;
        /**
         * main and mortgage_car_details (below) are the two names here with no activity_
         * counterpart in the layout class; the string class does hold title_activity_main and
         * title_activity_mortgage_car_details.
         */
        public static final int main=0x7f0b0012;
        public static final int message_center=0x7f0b0013;
        public static final int mortgage_car_details=0x7f0b0014;
        public static final int mortgage_car_product=0x7f0b0015;
        public static final int my_invest=0x7f0b0016;
        public static final int my_red_envelope=0x7f0b0017;
        public static final int news=0x7f0b0018;
        public static final int nick_name=0x7f0b0019;
        public static final int pay_password_succeed=0x7f0b001a;
        public static final int product_invest=0x7f0b001b;
        public static final int real_name=0x7f0b001c;
        public static final int recharge=0x7f0b001d;
        public static final int recharge_succeed=0x7f0b001e;
        public static final int regist=0x7f0b001f;
        public static final int select_coupon=0x7f0b0020;
        public static final int set_hand_password=0x7f0b0021;
        public static final int set_pin_password=0x7f0b0022;
        public static final int system_message=0x7f0b0023;
        public static final int test=0x7f0b0024;
        public static final int test_test=0x7f0b0025;
        public static final int tiyanb_tz=0x7f0b0026;
        public static final int update_pass=0x7f0b0027;
        public static final int withdraw=0x7f0b0028;
        /**
         * Highest entry of this type, 0x29 = 41, which with entry 0 gives the 42 fields.
         */
        public static final int withdraw_succeed_activity=0x7f0b0029;
    }
    /**
     * String IDs, type byte 0x07, 145 fields with entries 0x00 to 0x90. Resolve them with
     * getString or getText; TextView.setText(int) takes the ID directly, but string concatenation
     * or String.valueOf on a field shows the number itself, for example 2131165190 for app_name =
     * 0x7f070006.
     */
    public static final class string {
        public static final int action_settings=0x7f070007;
        public static final int app_name=0x7f070006;
        public static final int cancel=0x7f070008;
        public static final int confirm=0x7f07000b;
        public static final int goon=0x7f07000a;
        public static final int hello_world=0x7f070014;
        /**
         * The lockpattern_ and lockscreen_access_pattern_ strings form one block at entries 0x0c
         * to 0x11.
         */
        public static final int lockpattern_error=0x7f07000d;
        public static final int lockpattern_recording_incorrect_too_short=0x7f07000c;
        public static final int lockscreen_access_pattern_cell_added=0x7f070010;
        public static final int lockscreen_access_pattern_cleared=0x7f07000f;
        public static final int lockscreen_access_pattern_detected=0x7f070011;
        public static final int lockscreen_access_pattern_start=0x7f07000e;
        /**
         * pay_cancel, pay_sure and pay_title are strings 0x31, 0x30 and 0x2f; id.pay_cancel
         * (0x7f0501e0) and id.pay_title (0x7f0501e1) reuse two of these names as view IDs, so
         * setText wants this class and findViewById wants the id class.
         */
        public static final int pay_cancel=0x7f070031;
        public static final int pay_sure=0x7f070030;
        public static final int pay_title=0x7f07002f;
        /**
         * The six pull_to_refresh_ labels hold entries 0x00 to 0x05; pull_to_refresh_tap_label
         * sits far off at 0x41, so the group is not one contiguous run.
         */
        public static final int pull_to_refresh_from_bottom_pull_label=0x7f070003;
        public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f070005;
        public static final int pull_to_refresh_from_bottom_release_label=0x7f070004;
        public static final int pull_to_refresh_pull_label=0x7f070000;
        public static final int pull_to_refresh_refreshing_label=0x7f070002;
        public static final int pull_to_refresh_release_label=0x7f070001;
        public static final int pull_to_refresh_tap_label=0x7f070041;
        /**
         * Each title_activity_ string but title_activity_sign pairs by name with an activityLayout
         * field, yet each is of type 0x07: title_activity_login is 0x7f07001b, unrelated in value
         * to activityLayout.login 0x7f0b0010, so a title is reached only through this class by
         * name.
         */
        public static final int title_activity_aaaaa=0x7f070040;
        public static final int title_activity_about_we_web_view=0x7f070019;
        public static final int title_activity_account_info=0x7f070017;
        public static final int title_activity_calculator=0x7f070033;
        public static final int title_activity_finish_bind_bank=0x7f07002e;
        public static final int title_activity_forgot_pass_word=0x7f070034;
        public static final int title_activity_hand_password=0x7f07003a;
        public static final int title_activity_hand_pw_check=0x7f070039;
        public static final int title_activity_help_center_show=0x7f070025;
        public static final int title_activity_help_feed_back=0x7f070027;
        public static final int title_activity_help_help=0x7f070020;
        public static final int title_activity_helpandabout=0x7f070018;
        public static final int title_activity_home_detailed=0x7f07001d;
        public static final int title_activity_id_entity_bind_bank_main=0x7f07002d;
        public static final int title_activity_invest_succeed=0x7f07003c;
        public static final int title_activity_invite_award=0x7f07001a;
        public static final int title_activity_login=0x7f07001b;
        public static final int title_activity_login_hand_check=0x7f07003b;
        public static final int title_activity_main=0x7f070036;
        public static final int title_activity_message_center=0x7f070021;
        public static final int title_activity_mortgage_car_details=0x7f070015;
        public static final int title_activity_mortgage_car_product=0x7f070013;
        public static final int title_activity_my_invest=0x7f070024;
        public static final int title_activity_my_red_envelope=0x7f07001e;
        public static final int title_activity_news=0x7f070022;
        public static final int title_activity_nick_name=0x7f070029;
        public static final int title_activity_pay_password_succeed=0x7f070037;
        public static final int title_activity_product_invest=0x7f07001f;
        public static final int title_activity_real_name=0x7f070026;
        public static final int title_activity_recharge=0x7f07002a;
        public static final int title_activity_recharge_succeed=0x7f070032;
        public static final int title_activity_regist=0x7f07001c;
        public static final int title_activity_select_coupon=0x7f07003d;
        public static final int title_activity_set_hand_password=0x7f070038;
        public static final int title_activity_set_pin_password=0x7f070035;
        /**
         * No activityLayout.sign field exists, so this title has no partner in that class.
         */
        public static final int title_activity_sign=0x7f070028;
        public static final int title_activity_system_message=0x7f070023;
        public static final int title_activity_test=0x7f070012;
        public static final int title_activity_test_test=0x7f07003f;
        public static final int title_activity_tiyanb_tz=0x7f070016;
        public static final int title_activity_update_pass=0x7f07002c;
        public static final int title_activity_withdraw=0x7f07002b;
        public static final int title_activity_withdraw_succeed_activity=0x7f07003e;
        public static final int try_again=0x7f070009;
        public static final int umeng_example_home_btn_plus=0x7f070074;
        /**
         * Entries 0x42 to 0x90 all belong to umeng_-prefixed names, every one above
         * pull_to_refresh_tap_label at 0x41.
         */
        public static final int umeng_socialize_back=0x7f070045;
        public static final int umeng_socialize_cancel_btn_str=0x7f070077;
        public static final int umeng_socialize_comment=0x7f070043;
        public static final int umeng_socialize_comment_detail=0x7f070044;
        public static final int umeng_socialize_content_hint=0x7f070076;
        public static final int umeng_socialize_friends=0x7f070047;
        public static final int umeng_socialize_img_des=0x7f070079;
        public static final int umeng_socialize_login=0x7f070052;
        public static final int umeng_socialize_login_qq=0x7f070051;
        public static final int umeng_socialize_mail=0x7f07007b;
        public static final int umeng_socialize_msg_hor=0x7f07004d;
        public static final int umeng_socialize_msg_min=0x7f07004c;
        public static final int umeng_socialize_msg_sec=0x7f07004b;
        public static final int umeng_socialize_near_At=0x7f070046;
        public static final int umeng_socialize_network_break_alert=0x7f070042;
        public static final int umeng_socialize_send=0x7f070048;
        public static final int umeng_socialize_send_btn_str=0x7f070078;
        public static final int umeng_socialize_share=0x7f07007a;
        public static final int umeng_socialize_share_content=0x7f070050;
        public static final int umeng_socialize_sina=0x7f07007d;
        public static final int umeng_socialize_sms=0x7f07007c;
        public static final int umeng_socialize_text_add_custom_platform=0x7f070073;
        public static final int umeng_socialize_text_alipay_key=0x7f07008e;
        public static final int umeng_socialize_text_authorize=0x7f070054;
        public static final int umeng_socialize_text_choose_account=0x7f070053;
        public static final int umeng_socialize_text_comment_hint=0x7f070058;
        public static final int umeng_socialize_text_douban_key=0x7f07006f;
        public static final int umeng_socialize_text_evernote_key=0x7f070081;
        public static final int umeng_socialize_text_facebook_key=0x7f070083;
        public static final int umeng_socialize_text_flickr_key=0x7f07008c;
        public static final int umeng_socialize_text_foursquare_key=0x7f070089;
        public static final int umeng_socialize_text_friend_list=0x7f070059;
        public static final int umeng_socialize_text_googleplus_key=0x7f070090;
        public static final int umeng_socialize_text_instagram_key=0x7f070085;
        public static final int umeng_socialize_text_kakao_key=0x7f07008f;
        public static final int umeng_socialize_text_laiwangdynamic_key=0x7f070080;
        public static final int umeng_socialize_text_line_key=0x7f07008b;
        public static final int umeng_socialize_text_linkedin_key=0x7f070088;
        public static final int umeng_socialize_text_loading_message=0x7f070068;
        public static final int umeng_socialize_text_login_fail=0x7f070057;
        public static final int umeng_socialize_text_pinterest_key=0x7f070086;
        public static final int umeng_socialize_text_pocket_key=0x7f070087;
        public static final int umeng_socialize_text_qq_key=0x7f07006c;
        public static final int umeng_socialize_text_qq_zone_key=0x7f07006d;
        public static final int umeng_socialize_text_renren_key=0x7f07006e;
        public static final int umeng_socialize_text_sina_key=0x7f07006b;
        public static final int umeng_socialize_text_tencent_key=0x7f070069;
        public static final int umeng_socialize_text_tencent_no_connection=0x7f07005b;
        public static final int umeng_socialize_text_tencent_no_install=0x7f07005e;
        public static final int umeng_socialize_text_tencent_oauth_login_fail=0x7f07005c;
        public static final int umeng_socialize_text_tencent_version_no_match=0x7f07005d;
        public static final int umeng_socialize_text_tumblr_key=0x7f07008d;
        public static final int umeng_socialize_text_twitter_key=0x7f070084;
        public static final int umeng_socialize_text_ucenter=0x7f070056;
        public static final int umeng_socialize_text_unauthorize=0x7f070055;
        public static final int umeng_socialize_text_visitor=0x7f07005a;
        public static final int umeng_socialize_text_waitting=0x7f07005f;
        public static final int umeng_socialize_text_waitting_message=0x7f070067;
        public static final int umeng_socialize_text_waitting_qq=0x7f070064;
        public static final int umeng_socialize_text_waitting_qzone=0x7f070065;
        public static final int umeng_socialize_text_waitting_redirect=0x7f070066;
        public static final int umeng_socialize_text_waitting_share=0x7f070075;
        public static final int umeng_socialize_text_waitting_weixin=0x7f070060;
        public static final int umeng_socialize_text_waitting_weixin_circle=0x7f070061;
        public static final int umeng_socialize_text_waitting_yixin=0x7f070062;
        public static final int umeng_socialize_text_waitting_yixin_circle=0x7f070063;
        public static final int umeng_socialize_text_weixin_circle_key=0x7f070071;
        public static final int umeng_socialize_text_weixin_fav_key=0x7f070072;
        public static final int umeng_socialize_text_weixin_key=0x7f070070;
        public static final int umeng_socialize_text_wenxin_fav=0x7f07006a;
        public static final int umeng_socialize_text_whatsapp_key=0x7f07008a;
        public static final int umeng_socialize_text_ydnote_key=0x7f070082;
        public static final int umeng_socialize_text_yixin_key=0x7f07007e;
        public static final int umeng_socialize_text_yixincircle_key=0x7f07007f;
        public static final int umeng_socialize_tip_blacklist=0x7f070049;
        public static final int umeng_socialize_tip_loginfailed=0x7f07004a;
        public static final int umeng_socialize_ucenter_login_title_guide=0x7f07004e;
        public static final int umeng_socialize_ucenter_login_title_platform=0x7f07004f;
    }
    /**
     * Style IDs, type byte 0x0a, 19 fields with entries 0x00 to 0x12. A style ID is what
     * Activity.setTheme, the Dialog(Context, int) constructor and PopupWindow.setAnimationStyle
     * expect; setTheme affects views only if called before setContentView inflates them.
     */
    public static final class style {
        public static final int ACPLDialog=0x7f0a0005;
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int AppTheme=0x7f0a0001;
        public static final int InputTextView=0x7f0a0003;
        /**
         * As a dialog theme, MyDialog = 0x7f0a0002 is passed as the second Dialog constructor
         * argument; anim.menushow (0x7f040002) has the same entry 2 but another type byte and is
         * not a style.
         */
        public static final int MyDialog=0x7f0a0002;
        public static final int Theme_UMDefault=0x7f0a000f;
        public static final int Theme_UMDialog=0x7f0a000e;
        /**
         * A style (type 0x0a), which is what PopupWindow.setAnimationStyle takes; anim entries
         * such as menushow and menuhide are animations, not styles, and are not accepted in its
         * place.
         */
        public static final int popwin_anim_style=0x7f0a0004;
        public static final int umeng_socialize_action_bar_item_im=0x7f0a0007;
        public static final int umeng_socialize_action_bar_item_tv=0x7f0a0008;
        public static final int umeng_socialize_action_bar_itemlayout=0x7f0a0006;
        public static final int umeng_socialize_dialog_anim_fade=0x7f0a000c;
        public static final int umeng_socialize_dialog_animations=0x7f0a000b;
        public static final int umeng_socialize_divider=0x7f0a0010;
        public static final int umeng_socialize_edit_padding=0x7f0a0012;
        public static final int umeng_socialize_list_item=0x7f0a0011;
        public static final int umeng_socialize_popup_dialog=0x7f0a000a;
        public static final int umeng_socialize_popup_dialog_anim=0x7f0a0009;
        public static final int umeng_socialize_shareboard_animation=0x7f0a000d;
    }
    /**
     * Attribute sets for custom views. Each int[] lists attr IDs in rising order, and each int
     * named <Set>_<attr> is a position in that array, not a resource ID. The calls pair up:
     * obtainStyledAttributes(attrs, R2.styleable.PullToRefresh) returns a TypedArray laid out like
     * that array, reads such as getInt(R2.styleable.PullToRefresh_ptrMode, fallback) use the
     * positions, and recycle() ends use of the TypedArray.
     */
    public static final class styleable {
        /**
         * Position 0 of LockPatternView, whose only element is 0x7f010014 (attr.aspect); here the
         * position and the attr entry index differ, 0 versus 0x14.
         */
        public static final int LockPatternView_aspect=0;
        /**
         * Position 16; PullToRefresh[16] is 0x7f010010, attr.ptrAdapterViewBackground. Because
         * PullToRefresh starts at 0x7f010000 with no gaps, each position in this set equals the
         * low 16 bits of its attr ID.
         */
        public static final int PullToRefresh_ptrAdapterViewBackground=16;
        public static final int PullToRefresh_ptrAnimationStyle=12;
        public static final int PullToRefresh_ptrDrawable=6;
        /**
         * Position 18, the last element, 0x7f010012 = attr.ptrDrawableBottom; any position above
         * 18 would fall outside the 19-element TypedArray.
         */
        public static final int PullToRefresh_ptrDrawableBottom=18;
        public static final int PullToRefresh_ptrDrawableEnd=8;
        public static final int PullToRefresh_ptrDrawableStart=7;
        /**
         * Position 17, 0x7f010011 = attr.ptrDrawableTop; ptrDrawableTop and ptrDrawableBottom sit
         * at 17 and 18, well after ptrDrawableStart (7) and ptrDrawableEnd (8), so related names
         * are not neighbouring positions.
         */
        public static final int PullToRefresh_ptrDrawableTop=17;
        public static final int PullToRefresh_ptrHeaderBackground=1;
        public static final int PullToRefresh_ptrHeaderSubTextColor=3;
        public static final int PullToRefresh_ptrHeaderTextAppearance=10;
        public static final int PullToRefresh_ptrHeaderTextColor=2;
        public static final int PullToRefresh_ptrListViewExtrasEnabled=14;
        /**
         * Position 4, which maps to 0x7f010004, attr.ptrMode.
         */
        public static final int PullToRefresh_ptrMode=4;
        public static final int PullToRefresh_ptrOverScroll=9;
        /**
         * Position 0, which maps to 0x7f010000, attr.ptrRefreshableViewBackground, the first
         * element.
         */
        public static final int PullToRefresh_ptrRefreshableViewBackground=0;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling=15;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled=13;
        /**
         * Position 5, which maps to 0x7f010005, attr.ptrShowIndicator.
         */
        public static final int PullToRefresh_ptrShowIndicator=5;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance=11;
        /**
         * Position 0 of SignCircleView, whose only element is 0x7f010013 (attr.numberDay).
         */
        public static final int SignCircleView_numberDay=0;
        /**
         * One attribute, aspect. Passing this array to obtainStyledAttributes yields a one-slot
         * TypedArray, so LockPatternView_aspect = 0 is its only valid position.
         */
        public static final int[] LockPatternView={
            0x7f010014
        };
        /**
         * 19 attr IDs, 0x7f010000 through 0x7f010012, in rising order with no gaps; position i
         * holds the ID whose entry is i. Adding or removing an attribute shifts every later
         * element, so each PullToRefresh_ position constant after it must shift too, or reads will
         * pick up a neighbouring attribute.
         */
        public static final int[] PullToRefresh={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
            0x7f010010, 0x7f010011, 0x7f010012
        };
        /**
         * One attribute, numberDay, read at SignCircleView_numberDay = 0; as with LockPatternView,
         * the array holds a single attr ID whose entry, 0x13, differs from its position.
         */
        public static final int[] SignCircleView={
            0x7f010013
        };
    }
}
