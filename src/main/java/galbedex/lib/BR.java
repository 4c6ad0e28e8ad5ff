package galbedex.lib;

/** Ids of the variables and bindable properties of galbedex.lib's layouts, as the app numbers them (the app's bindings use these numbers). */
public class BR {
  public static final int _all = 0;

  public static final int allowed = 2;

  public static final int item = 6;

  public static final int viewModel = 16;
}
