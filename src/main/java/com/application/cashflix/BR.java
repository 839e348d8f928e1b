package com.application.cashflix;

/**
 * Ids of the layout variables, in alphabetical order, as the binding Impls name them.
 */
public class BR {
  public static final int _all = 0;

  public static final int completedTask = 1;

  public static final int dataAvailable = 3;

  public static final int disclaimerAvailable = 4;

  public static final int linkCreated = 5;

  public static final int offer = 6;
}
