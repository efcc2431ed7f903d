/*
 * Room access to history rows. A row is found either by id or by its pair of query text and source
 * language.
 */
package com.sylano.tinylib.database;

import java.util.List;

/**
 * 历史记录 Dao
 */
public interface HistoryDao {

    void insert(History history);

    void update(History history);

    void deleteById(int id);

    void clear();

    void clearOutOfDate();

    History findByWord(String query, String lang_from);

    History findById(int id);

    List<History> list();
}
