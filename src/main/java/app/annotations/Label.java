package app.annotations;

/**
 * 带一个字符串值的注解
 */
public @interface Label {
    /**
     * @return 注解的值
     */
    String value();
}
