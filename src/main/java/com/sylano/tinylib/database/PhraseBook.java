/*
 * Holds one phrasebook entry: an int id, four strings and a java.sql.Date, with plain getters and
 * setters. The string fields start as empty strings, and their setters pass the argument to
 * Intrinsics.checkNotNullParameter, which throws on null, so those strings never hold null. The
 * date has no such check and starts as null.
 */
package com.sylano.tinylib.database;

import kotlin.jvm.internal.Intrinsics;

import java.sql.Date;

/**
 * PhraseBook bean
 */

public final class PhraseBook {
    /**
     * Defaults to 0; the insert in PhrasebookDao_Impl turns an id of 0 into NULL through nullif.
     */
    private int id;

    private String query = "";

    private String trans = "";

    private String lang_from = "";

    private String lang_to = "";

    private Date date;

    public final Date getDate() {
        return date;
    }

    public final int getId() {
        return this.id;
    }

    public final String getLang_from() {
        return lang_from;
    }

    public final String getLang_to() {
        return lang_to;
    }

    public final String getQuery() {
        return query;
    }

    public final String getTrans() {
        return trans;
    }

    public final void setDate(Date date) {
        this.date = date;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setLang_from(String lang_from) {
        Intrinsics.checkNotNullParameter(lang_from, "<set-?>");
        this.lang_from = lang_from;
    }

    public final void setLang_to(String lang_to) {
        Intrinsics.checkNotNullParameter(lang_to, "<set-?>");
        this.lang_to = lang_to;
    }

    public final void setQuery(String query) {
        Intrinsics.checkNotNullParameter(query, "<set-?>");
        this.query = query;
    }

    public final void setTrans(String trans) {
        Intrinsics.checkNotNullParameter(trans, "<set-?>");
        this.trans = trans;
    }
}
