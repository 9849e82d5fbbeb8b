/*
 * Wraps an integer id and bases equality and hashing on that id alone, so two formats built from
 * different strings with the same leading id are equal.
 */
package com.obnobex.vinemobile.util;

public class Format {
    protected int mId;

    public Format(String pFormatString) {
        // The id is the text before the first slash, so "12/abc" gives 12. A non-numeric prefix
        // makes parseInt throw NumberFormatException.
        mId = Integer.parseInt(pFormatString.split("/")[0]);
    }

    public Format(int pId) {
        mId = pId;
    }

    public int getId() {
        return mId;
    }

    @Override
    public boolean equals(Object pObject) {
        return (pObject instanceof Format) && (((Format)pObject).mId == mId);
    }

    @Override
    public int hashCode() {
        return mId;
    }
}
