/*
 * Numbers the bindable names; each value indexes DataBinderMapper's name list.
 */
package com.teldanix.demoblend;

public class BR {
  public static final int _all = 0;
  public static final int button = 1;
}
