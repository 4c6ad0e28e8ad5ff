package app.annotations;

/**
 * 任何合法的Java标识符(identifier)。<br>
 * 以一个可作为Java标识符开头的字符开始，后面跟任意个可出现在Java标识符中的字符。
 */
@org.intellij.lang.annotations.Pattern("\\p{javaJavaIdentifierStart}\\p{javaJavaIdentifierPart}*")
public @interface JavaIdentifier {
}
