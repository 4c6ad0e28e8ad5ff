package bindings;

/** Ids of the variables and bindable properties of com.github.dormedor's layouts, as the app numbers them. */
public class BR {
  public static final int _all = 0;

  public static final int agree = 1;

  public static final int payMethod = 11;

  public static final int recommend = 13;

  public static final int selected = 14;

  public static final int showAgree = 15;
}
