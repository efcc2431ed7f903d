/*
 * Room access to phrasebook rows. A row is found either by id or by its pair of query text and
 * source language.
 */
package com.sylano.tinylib.database;

import java.util.List;

/**
 * 单词本 Dao
 */
public interface PhrasebookDao {

    void insert(PhraseBook phrasebook);

    void update(PhraseBook phrasebook);

    void deleteById(int id);

    void clear();

    PhraseBook findByWord(String query, String lang_from);

    PhraseBook findById(int id);

    List<PhraseBook> list();
}
