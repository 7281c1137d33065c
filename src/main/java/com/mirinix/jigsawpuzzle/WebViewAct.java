/*
 * Holds a single static int field, value, and nothing else.
 */
package com.mirinix.jigsawpuzzle;

public class WebViewAct {
    static int value;
}
