package com.telretra.ex039ble.ssss;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class id {
        public static final int Button01=0x7f08001b;
        public static final int Button02=0x7f08001a;
        public static final int Button03=0x7f080019;
        public static final int Button04=0x7f080012;
        public static final int Button05=0x7f080013;
        public static final int Button06=0x7f080011;
        public static final int Button08=0x7f080020;
        public static final int Button10=0x7f080023;
        public static final int Button11=0x7f080024;
        public static final int Button14=0x7f080021;
        public static final int EditText01=0x7f080030;
        public static final int EditText02=0x7f080031;
        public static final int EditText03=0x7f080034;
        public static final int EditText04=0x7f080035;
        public static final int EditText05=0x7f080037;
        public static final int EditText06=0x7f080038;
        public static final int EditText07=0x7f08003b;
        public static final int EditText08=0x7f08003c;
        public static final int EditText09=0x7f08003f;
        public static final int EditText10=0x7f080040;
        public static final int EditText11=0x7f080043;
        public static final int EditText12=0x7f080044;
        public static final int EditText13=0x7f080047;
        public static final int EditText14=0x7f080048;
        public static final int EditText17=0x7f08004f;
        public static final int EditText18=0x7f080050;
        public static final int EditText19=0x7f080053;
        public static final int EditText20=0x7f080054;
        public static final int EditText21=0x7f080057;
        public static final int EditText22=0x7f080058;
        public static final int EditText23=0x7f08005b;
        public static final int EditText24=0x7f08005c;
        public static final int EditText25=0x7f08005f;
        public static final int EditText26=0x7f080060;
        public static final int LinearLayout1=0x7f080000;
        public static final int ScrollView00=0x7f08001c;
        public static final int ScrollView01=0x7f08002a;
        public static final int ScrollView05=0x7f08001e;
        public static final int TableRow01=0x7f080010;
        public static final int TableRow02=0x7f08001f;
        public static final int TableRow03=0x7f080032;
        public static final int TableRow04=0x7f080022;
        public static final int TableRow05=0x7f080039;
        public static final int TableRow06=0x7f08003d;
        public static final int TableRow08=0x7f080045;
        public static final int TableRow10=0x7f08004d;
        public static final int TableRow11=0x7f080051;
        public static final int TableRow12=0x7f080055;
        public static final int TableRow13=0x7f080059;
        public static final int TableRow14=0x7f08005d;
        public static final int TableRow7=0x7f080041;
        public static final int TextView04=0x7f08002f;
        public static final int TextView05=0x7f080033;
        public static final int TextView06=0x7f080036;
        public static final int TextView07=0x7f08003a;
        public static final int TextView08=0x7f08003e;
        public static final int TextView09=0x7f080042;
        public static final int TextView10=0x7f080046;
        public static final int TextView12=0x7f08004e;
        public static final int TextView13=0x7f080052;
        public static final int TextView14=0x7f080056;
        public static final int TextView15=0x7f08005a;
        public static final int TextView16=0x7f08005e;
        public static final int action_settings=0x7f080061;
        public static final int button1=0x7f080001;
        public static final int button2=0x7f080002;
        public static final int button3=0x7f080003;
        public static final int button6=0x7f080017;
        public static final int button7=0x7f080016;
        public static final int button8=0x7f080015;
        public static final int editText15=0x7f08004b;
        public static final int editText16=0x7f08004c;
        public static final int exitt=0x7f080026;
        public static final int expandableListView1=0x7f08000f;
        public static final int in=0x7f08001d;
        public static final int listView1=0x7f080004;
        public static final int logo=0x7f080025;
        public static final int rssi_value=0x7f08000c;
        public static final int tableRow01=0x7f08002b;
        public static final int tableRow09=0x7f080049;
        public static final int tableRow1=0x7f080014;
        public static final int tableRow2=0x7f080018;
        public static final int textView01=0x7f08002c;
        public static final int textView02=0x7f08002d;
        public static final int textView03=0x7f08002e;
        public static final int textView1=0x7f080005;
        public static final int textView11=0x7f08004a;
        public static final int textView3=0x7f080007;
        public static final int textView5=0x7f080009;
        public static final int textView6=0x7f08000d;
        public static final int textView_rssi=0x7f08000b;
        public static final int tv_deviceAddr=0x7f080028;
        public static final int tv_deviceName=0x7f080027;
        public static final int tv_info_constatus=0x7f08000a;
        public static final int tv_info_deviceaddr=0x7f080008;
        public static final int tv_info_devicename=0x7f080006;
        public static final int tv_rssi=0x7f080029;
        public static final int tv_targetuuid=0x7f08000e;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int bleinfo_layout=0x7f030001;
        public static final int function_activity=0x7f030002;
        public static final int listitem=0x7f030003;
        public static final int use=0x7f030004;
    }
    public static final class menu {
        public static final int main=0x7f070000;
        public static final int shenme=0x7f070001;
        public static final int test=0x7f070002;
        public static final int test1=0x7f070003;
    }
    public static final class string {
        public static final int about=0x7f050005;
        public static final int action_settings=0x7f050001;
        public static final int add=0x7f050003;
        public static final int app_about=0x7f050009;
        public static final int app_name=0x7f050000;
        public static final int app_use=0x7f050008;
        public static final int delete=0x7f05000b;
        public static final int exit=0x7f050006;
        public static final int hello_world=0x7f050002;
        public static final int sback=0x7f050007;
        public static final int title_activity_shenme=0x7f05000e;
        public static final int title_activity_test=0x7f05000c;
        public static final int title_activity_test1=0x7f05000d;
        public static final int use=0x7f050004;
        public static final int usetext=0x7f05000a;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
