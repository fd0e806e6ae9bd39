/*
 * Holds int identifiers for string resources, with one public static final field per string name,
 * in a class that cannot be instantiated. Other code refers to a string by reading its field
 * instead of spelling out the name. Most fields get their value in their declaration. The rest are
 * declared without a value and assigned exactly once in the static initializer at the end. Values
 * rise with the alphabetical order of the names, so the two groups interleave into one sorted
 * sequence with gaps.
 */
package com.google.android.material;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated, so it acts purely as a namespace for the constants below.
 */
public final class R$string {
    /**
     * A field initialised in its declaration is a constant expression, so javac copies its value
     * into every class that reads it. A changed value therefore reaches those readers only after
     * they are recompiled.
     */
    public static final int abc_action_bar_home_description = 2131689473;
    public static final int abc_action_bar_up_description = 2131689474;
    public static final int abc_action_menu_overflow_description = 2131689475;
    public static final int abc_action_mode_done = 2131689476;
    public static final int abc_activity_chooser_view_see_all = 2131689477;
    public static final int abc_activitychooserview_choose_application = 2131689478;
    public static final int abc_capital_off = 2131689479;
    public static final int abc_capital_on = 2131689480;
    public static final int abc_menu_alt_shortcut_label = 2131689481;
    public static final int abc_menu_ctrl_shortcut_label = 2131689482;
    public static final int abc_menu_delete_shortcut_label = 2131689483;
    public static final int abc_menu_enter_shortcut_label = 2131689484;
    public static final int abc_menu_function_shortcut_label = 2131689485;
    public static final int abc_menu_meta_shortcut_label = 2131689486;
    public static final int abc_menu_shift_shortcut_label = 2131689487;
    public static final int abc_menu_space_shortcut_label = 2131689488;
    public static final int abc_menu_sym_shortcut_label = 2131689489;
    public static final int abc_prepend_shortcut_label = 2131689490;
    public static final int abc_search_hint = 2131689491;
    public static final int abc_searchview_description_clear = 2131689492;
    public static final int abc_searchview_description_query = 2131689493;
    public static final int abc_searchview_description_search = 2131689494;
    public static final int abc_searchview_description_submit = 2131689495;
    public static final int abc_searchview_description_voice = 2131689496;
    public static final int abc_shareactionprovider_share_with = 2131689497;
    public static final int abc_shareactionprovider_share_with_application = 2131689498;
    public static final int abc_toolbar_collapse_description = 2131689499;
    public static final int appbar_scrolling_view_behavior = 2131689518;
    public static final int bottom_sheet_behavior = 2131689539;
    /**
     * This is a blank final that gets its value in the static block. Reading it is not a constant
     * expression, so readers fetch it at run time, which first triggers initialization of this
     * class.
     */
    public static final int character_counter_content_description;
    public static final int character_counter_overflowed_content_description;
    public static final int character_counter_pattern;
    public static final int chip_text = 2131689570;
    public static final int clear_text_end_icon_content_description;
    public static final int error_icon_content_description;
    public static final int exposed_dropdown_menu_content_description;
    /**
     * Neighbouring values are not always consecutive: 2131689614 on the next line is followed by
     * 2131689660 for hide_bottom_view_on_scroll_behavior. One identifier therefore cannot be
     * derived from another by adding an offset.
     */
    public static final int fab_transformation_scrim_behavior = 2131689613;
    public static final int fab_transformation_sheet_behavior = 2131689614;
    public static final int hide_bottom_view_on_scroll_behavior = 2131689660;
    public static final int icon_content_description = 2131689664;
    public static final int item_view_role_description = 2131689677;
    /**
     * range_end gets the lower value (2131689702) and range_start the higher (2131689703), because
     * numbering follows alphabetical order of the names, not the meaning of end and start.
     */
    public static final int material_slider_range_end = 2131689702;
    public static final int material_slider_range_start = 2131689703;
    public static final int mtrl_badge_numberless_content_description = 2131689715;
    /**
     * Its value 2131689716, assigned in the static block, sits between the inline values on either
     * side, 2131689715 and 2131689717. This shows how the two groups fill one sequence.
     */
    public static final int mtrl_chip_close_icon_content_description;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131689717;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131689718;
    public static final int mtrl_picker_a11y_next_month = 2131689719;
    public static final int mtrl_picker_a11y_prev_month = 2131689720;
    public static final int mtrl_picker_announce_current_selection;
    public static final int mtrl_picker_cancel = 2131689722;
    public static final int mtrl_picker_confirm = 2131689723;
    public static final int mtrl_picker_date_header_selected;
    public static final int mtrl_picker_date_header_title = 2131689725;
    public static final int mtrl_picker_date_header_unselected;
    public static final int mtrl_picker_day_of_week_column_header;
    public static final int mtrl_picker_invalid_format;
    public static final int mtrl_picker_invalid_format_example;
    public static final int mtrl_picker_invalid_format_use;
    public static final int mtrl_picker_invalid_range;
    public static final int mtrl_picker_navigate_to_year_description;
    public static final int mtrl_picker_out_of_range;
    public static final int mtrl_picker_range_header_only_end_selected;
    public static final int mtrl_picker_range_header_only_start_selected;
    public static final int mtrl_picker_range_header_selected;
    public static final int mtrl_picker_range_header_title = 2131689737;
    public static final int mtrl_picker_range_header_unselected;
    public static final int mtrl_picker_save = 2131689739;
    public static final int mtrl_picker_text_input_date_hint = 2131689740;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131689741;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131689742;
    public static final int mtrl_picker_text_input_day_abbr;
    public static final int mtrl_picker_text_input_month_abbr;
    public static final int mtrl_picker_text_input_year_abbr;
    public static final int mtrl_picker_toggle_to_calendar_input_mode;
    public static final int mtrl_picker_toggle_to_day_selection;
    public static final int mtrl_picker_toggle_to_text_input_mode;
    public static final int mtrl_picker_toggle_to_year_selection;
    public static final int password_toggle_content_description;
    public static final int path_password_eye = 2131689787;
    public static final int path_password_eye_mask_strike_through = 2131689788;
    public static final int path_password_eye_mask_visible = 2131689789;
    public static final int path_password_strike_through = 2131689790;
    public static final int search_menu_title = 2131689929;
    public static final int status_bar_notification_info_overflow = 2131689981;

    /**
     * The private constructor blocks instantiation, so the fields are read only through the class
     * name.
     */
    private R$string() {
    }

    static {
        // The static initializer runs once, when the class is initialised, before any of these
        // fields can be read. Its assignments follow the same ascending order as the declarations,
        // from 2131689559 here to 2131689785 at the end.
        character_counter_content_description = 2131689559;
        character_counter_overflowed_content_description = 2131689560;
        character_counter_pattern = 2131689561;
        clear_text_end_icon_content_description = 2131689573;
        error_icon_content_description = 2131689609;
        exposed_dropdown_menu_content_description = 2131689612;
        mtrl_chip_close_icon_content_description = 2131689716;
        mtrl_picker_announce_current_selection = 2131689721;
        mtrl_picker_date_header_selected = 2131689724;
        mtrl_picker_date_header_unselected = 2131689726;
        mtrl_picker_day_of_week_column_header = 2131689727;
        mtrl_picker_invalid_format = 2131689728;
        mtrl_picker_invalid_format_example = 2131689729;
        mtrl_picker_invalid_format_use = 2131689730;
        mtrl_picker_invalid_range = 2131689731;
        mtrl_picker_navigate_to_year_description = 2131689732;
        mtrl_picker_out_of_range = 2131689733;
        mtrl_picker_range_header_only_end_selected = 2131689734;
        mtrl_picker_range_header_only_start_selected = 2131689735;
        mtrl_picker_range_header_selected = 2131689736;
        mtrl_picker_range_header_unselected = 2131689738;
        mtrl_picker_text_input_day_abbr = 2131689743;
        mtrl_picker_text_input_month_abbr = 2131689744;
        mtrl_picker_text_input_year_abbr = 2131689745;
        mtrl_picker_toggle_to_calendar_input_mode = 2131689746;
        mtrl_picker_toggle_to_day_selection = 2131689747;
        mtrl_picker_toggle_to_text_input_mode = 2131689748;
        mtrl_picker_toggle_to_year_selection = 2131689749;
        // The last assignment: 2131689785 sorts just before the path_password entries, which start
        // at 2131689787, because "password" precedes "path" alphabetically.
        password_toggle_content_description = 2131689785;
    }
}
