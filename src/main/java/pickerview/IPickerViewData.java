package pickerview;

/**
 * 选择器中显示的一项
 */
public interface IPickerViewData {
    String getPickerViewText();
}
