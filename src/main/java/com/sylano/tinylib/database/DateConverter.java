/*
 * Converts between Date and epoch milliseconds in both directions. Null maps to null either way,
 * so nullable date columns round-trip.
 */
package com.sylano.tinylib.database;

import java.sql.Date;

/**
 * 日期与时间戳转换
 */
public class DateConverter {

    public Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    public Date fromTimestap(Long value) {
        return value == null ? null : new Date(value);
    }
}
