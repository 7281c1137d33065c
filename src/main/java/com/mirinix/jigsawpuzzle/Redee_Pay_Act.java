/*
 * Holds one redeem request (account id, email, requested points and payment method) as public
 * String fields, with a no-argument constructor as well as one that sets all four.
 */
package com.mirinix.jigsawpuzzle;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties

public class Redee_Pay_Act {

    public String id;
    public String email;
    public String Point;
    public String Payment_Method;

    public Redee_Pay_Act()
    {

    }

    public Redee_Pay_Act(String id,String email,String Points,String Payment_Method) {
        this.id = id;
        this.email = email;
        this.Point= Points;
        this.Payment_Method = Payment_Method;
    }
}
