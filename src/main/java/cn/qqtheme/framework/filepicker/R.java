package cn.qqtheme.framework.filepicker;

public final class R {
    public static final class drawable {
        public static final int file_picker_file = 2130837630;
        public static final int file_picker_folder = 2130837631;
        public static final int file_picker_home = 2130837632;
        public static final int file_picker_updir = 2130837633;
    }

    public static final class layout {
        public static final int file_item = 2130968642;
    }

    public static final class id {
        public static final int file_icon = 2131558633;
        public static final int file_name = 2131558634;
    }

    public static final class style {
        public static final int Animation_Popup = 2131296405;
    }
}
