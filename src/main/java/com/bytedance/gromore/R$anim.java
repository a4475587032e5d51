/*
 * Maps animation resource names to the integer IDs that Android resource lookups take. It holds
 * constants only, with no methods or state. Each field is meant for an API that takes an animation
 * resource ID.
 */
package com.bytedance.gromore;

/**
 * Each value follows the Android packed ID layout 0xPPTTEEEE. For example, 0x7f010001 splits into
 * package 0x7f, type 0x01 (shared by every field here) and entry 0x0001.
 */
public final class R$anim {

	/**
	 * These are static final int fields with constant initializers, so Java inlines their values
	 * into compiled callers. Editing a value here does not change code built against the old value
	 * until that code is rebuilt.
	 */
	public static final int abc_fade_in = 0x7f010001;

	public static final int abc_fade_out = 0x7f010002;

	public static final int abc_grow_fade_in_from_bottom = 0x7f010003;

	public static final int abc_popup_enter = 0x7f010004;

	public static final int abc_popup_exit = 0x7f010005;

	public static final int abc_shrink_fade_out_from_bottom = 0x7f010006;

	public static final int abc_slide_in_bottom = 0x7f010007;

	public static final int abc_slide_in_top = 0x7f010008;

	public static final int abc_slide_out_bottom = 0x7f010009;

	public static final int abc_slide_out_top = 0x7f01000a;

	public static final int abc_tooltip_enter = 0x7f01000b;

	public static final int abc_tooltip_exit = 0x7f01000c;

	/**
	 * Values need not be contiguous: the entry part goes from 0x000c above to 0x002c here. Never
	 * derive one ID from another by adding an offset.
	 */
	public static final int bullet_bottom_dialog_enter = 0x7f01002c;

	public static final int bullet_bottom_dialog_exit = 0x7f01002d;

	public static final int cj_pay_activity_add_in_animation = 0x7f01002e;

	public static final int cj_pay_activity_fade_in_animation = 0x7f01002f;

	public static final int cj_pay_activity_fade_out_animation = 0x7f010030;

	public static final int cj_pay_activity_remove_out_animation = 0x7f010031;

	/**
	 * This name ends in interpolator but still uses type byte 0x01, so it resolves through the
	 * same animation ID space as the fields around it.
	 */
	public static final int cj_pay_expo_easeout_interpolator = 0x7f010032;

	public static final int cj_pay_fragment_down_out_animation = 0x7f010033;

	public static final int cj_pay_fragment_up_in_animation = 0x7f010034;

	public static final int cj_pay_quadratic_easein_interpolator = 0x7f010035;

	public static final int cj_pay_slide_in_from_bottom_with_bezier = 0x7f010036;

	public static final int cj_pay_slide_out_to_bottom_with_bezier = 0x7f010037;

	public static final int cj_pay_slide_right_in = 0x7f010038;

	public static final int ec_alpha_in = 0x7f010043;

	public static final int ec_alpha_out = 0x7f010044;

	public static final int ec_base_enter = 0x7f010045;

	public static final int ec_base_exit = 0x7f010046;

	public static final int ec_bottom_in = 0x7f010047;

	public static final int ec_bottom_out = 0x7f010048;

	public static final int ec_commerce_activity_in = 0x7f010049;

	public static final int ec_commerce_activity_out = 0x7f01004a;

	public static final int ec_commerce_pre_out = 0x7f01004b;

	public static final int ec_pop_bottom_in = 0x7f01004c;

	public static final int ec_pop_bottom_out = 0x7f01004d;

	public static final int ec_pop_slide_in = 0x7f01004e;

	public static final int ec_pop_slide_out = 0x7f01004f;

	public static final int ec_slide_in = 0x7f010050;

	public static final int ec_slide_out = 0x7f010051;

	public static final int ec_zoom_in = 0x7f010052;

	public static final int ec_zoom_out = 0x7f010053;

	public static final int shopping_popup_fade_in = 0x7f01006f;

	/**
	 * This is the highest ID in the class, 0x7f010070; IDs rise with the alphabetical order of the
	 * names throughout.
	 */
	public static final int shopping_popup_fade_out = 0x7f010070;
}
