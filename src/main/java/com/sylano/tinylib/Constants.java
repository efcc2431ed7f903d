/*
 * Holds shared string keys and the history request code as private constants, read through getters
 * on the single INSTANCE; the constructor is private, so no other instance exists. Intent extras,
 * the recent-language preference name and the play and translate tags live here, so sender and
 * receiver read the same values.
 */
package com.sylano.tinylib;

/**
 * 全局常量定义
 */
public final class Constants {
    
    private static final int CODE_HISTORY = 21;
    
    public static final Constants INSTANCE = new Constants();
    private static final String EXTRA_LANG = "lang";
    private static final String EXTRA_LANG_TO = "lang_to";
    private static final String EXTRA_LANG_TYPE = "extra_lang_type";
    private static final String EXTRA_QUERY = "query";
    private static final String EXTRA_SEL_LANG = "extra_sel_lang";
    /**
     * These two keys are also public, so callers can read them directly or through their getters;
     * both ways give the same string.
     */
    public static final String K_LANG_FROM = "k_lang";
    public static final String K_LANG_TO = "k_lang_to";
    private static final String PREF_RECENT_LANG = "recent_lang";
    private static final String T_PLAY = "play";
    private static final String T_TRANSLATE = "translate";
    
    private Constants() {
    }

	public int getCODE_HISTORY() {
        return CODE_HISTORY;
    }

	public String getEXTRA_LANG() {
        return EXTRA_LANG;
    }

	public String getEXTRA_LANG_TO() {
        return EXTRA_LANG_TO;
    }

	public String getEXTRA_LANG_TYPE() {
        return EXTRA_LANG_TYPE;
    }

	public String getEXTRA_QUERY() {
        return EXTRA_QUERY;
    }

	public String getEXTRA_SEL_LANG() {
        return EXTRA_SEL_LANG;
    }

	public String getK_LANG_FROM() {
        return K_LANG_FROM;
    }

	public String getK_LANG_TO() {
        return K_LANG_TO;
    }

	public String getPREF_RECENT_LANG() {
        return PREF_RECENT_LANG;
    }

	public String getT_PLAY() {
        return T_PLAY;
    }

	public String getT_TRANSLATE() {
        return T_TRANSLATE;
    }
}
