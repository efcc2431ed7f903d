/*
 * Plain holder for one translation history entry, matching the histories table's columns: an id,
 * the query and its translation, the source and target language, and a date.
 */
package com.sylano.tinylib.database;

import kotlin.jvm.internal.Intrinsics;

import java.sql.Date;

/**
 * 翻译历史数据库实体类
 */
public final class History {
    
    /**
     * The only field with no initial value, so it stays null until setDate; it matches the one
     * column that allows NULL.
     */
    private Date date;
    private int id;
	/**
	 * The string fields start as empty strings and their setters throw on null, so their getters
	 * never return null.
	 */
	private String lang_from = "";
    private String lang_to = "";
    private String query = "";
    private String trans = "";
    
    public Date getDate() {
        return date;
    }
    
    public int getId() {
        return id;
    }
    
    public String getLang_from() {
        return lang_from;
    }
    
    public String getLang_to() {
        return lang_to;
    }
    
    public String getQuery() {
        return query;
    }
    
    public String getTrans() {
        return trans;
    }
    
    public void setDate(Date date) {
        this.date = date;
    }
    
    public void setId(int id) {
        this.id = id;
    }
    
    public void setLang_from(String langFrom) {
		Intrinsics.checkNotNullParameter(langFrom, "<set-?>");
        this.lang_from = langFrom;
    }
    
    public void setLang_to(String langTo) {
		Intrinsics.checkNotNullParameter(langTo, "<set-?>");
        this.lang_to = langTo;
    }
    
    public void setQuery(String query) {
    	Intrinsics.checkNotNullParameter(query, "<set-?>");
        this.query = query;
    }
    
    public void setTrans(String trans) {
		Intrinsics.checkNotNullParameter(trans, "<set-?>");
        this.trans = trans;
    }
}
