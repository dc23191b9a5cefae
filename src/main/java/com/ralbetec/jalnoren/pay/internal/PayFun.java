/*
 * Single-method callback interface whose accept() takes no arguments and returns nothing.
 */
package com.ralbetec.jalnoren.pay.internal;

public interface PayFun {

    void accept();
}
