/*
 * Plain data record of a user's id, email and points, all kept as strings, for Firebase Realtime
 * Database; keys in stored data with no matching property are skipped when reading.
 */
package com.mirinix.jigsawpuzzle;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties

public class All_Users_Activity {

    public String id;
    public String email;
    public String Point;

    /**
     * Firebase needs this empty constructor to create the object before filling its fields.
     */
    public All_Users_Activity()
    {

    }

    public All_Users_Activity(String id,String email,String Points) {
        this.id = id;
        this.email = email;
        this.Point= Points;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getPoints() {
        return Point;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPoints(String point) {
        Point = point;
    }
}
