/*
 * Runs the main control screen: it binds to BluetoothLeService, asks it to connect, and shows the
 * text of each ACTION_DATA_AVAILABLE broadcast in a scrolling view. Button labels and the strings
 * they send come from static arrays. readdata fills those arrays from defaults and then overrides
 * them from the FNAME preferences, so edits made in UseActivity take effect the next time the
 * arrays are read. setbtn wires each button to look up its label and pass the matching payload to
 * sendString, which hands it to MyGattDetail.write. The binding and receiver set up in onCreate
 * are undone in onDestroy.
 */
package com.telretra.ex039ble;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.telretra.ex039ble.ssss.R;

public class FunctionActivity extends Activity {

	protected static final int REQUEST_ENABLE = 0;	                    //打开蓝牙的请求识别码
	private static final int REQUEST_CONNECT_DEVICE = 1;		        // 连接设备的请求识别码
	private static final int REQUEST_DATA = 2;
	protected static  String EXTRAS_DEVICE_NAME = "DEVICE_NAME";
	protected static  String EXTRAS_DEVICE_ADDRESS = "DEVICE_ADDRESS";
	private String smsg = "";			   //——显示缓存区的内容
	private String mDeviceAddress;          //mac 地址
	private ScrollView sv;
	private EditText editSend;            //发送信息输入
	private Button btnSend;               //发送按钮
	private TextView dis;                 //接收数据
	private TextView goal_uuid,           //uuid
					 connect_sate,        //连接状态
					 device_name,         //设备名称
					 device_addres,       //设备地址
					 now_rssi;            //设备信号
	private Toast mToast;                //自定义的toast
	private BluetoothLeService mBluetoothLeService;
    public static final String FNAME ="FNAME";
	/**
	 * Labels by button position; the same index in sendstr holds that button's payload, and both
	 * are static so UseActivity can rewrite them.
	 */
	static String[]  str ;                //按钮名称
	static String[] sendstr;              //按钮发送的内容
	static String[] sendstrup;
	public Button[] btn ;                 //控控件数组
	/**
	 * Keeps label keys and payload keys apart; position 3 uses key "3" for its label and key "103"
	 * for its payload.
	 */
	public static final int SENDPOS = 100;//获得sharedprefences 发送内容数组使用，添加 100为索引
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.function_activity);
		mDeviceAddress = getIntent().getStringExtra(EXTRAS_DEVICE_ADDRESS);
		SysApplication.getInstance().addActivity(this);   //向list<> 中添加当前activity
		//绑定到相应的服务
		Intent gattServiceIntent = new Intent(FunctionActivity.this, BluetoothLeService.class);
		// BIND_AUTO_CREATE starts the service if it is not running; the connection callback runs
		// later, not during this call.
		bindService(gattServiceIntent, mServiceConnection, Activity.BIND_AUTO_CREATE);
		//实现广播 接收数据部分说明数据已经传递过来了——在蓝牙服务BluetoothLeService里
		IntentFilter filter = new IntentFilter("com.example.bluetooth.le.ACTION_DATA_AVAILABLE");
		registerReceiver(myReceiver,filter);
		mainLayout();
		init();
	}

	//控件初始化
	private void init() {
		sv = (ScrollView) findViewById(R.id.ScrollView00);
		dis = (TextView) findViewById(R.id.in);
	}
	//蓝牙服务
	private final ServiceConnection mServiceConnection = new ServiceConnection() {

		@Override
		public void onServiceDisconnected(ComponentName name) {
			mBluetoothLeService = null;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// The cast relies on the service returning its LocalBinder; if initialize fails, the
			// activity is finished.
			mBluetoothLeService = ((BluetoothLeService.LocalBinder) service).getService();
			if (!mBluetoothLeService.initialize()) {
				finish();
				return;
			}

            // 根据蓝牙地址，连接设备
			mBluetoothLeService.connect(mDeviceAddress);
		}
	};

	//广播接收器
	private BroadcastReceiver myReceiver =new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("com.example.bluetooth.le.ACTION_DATA_AVAILABLE")){
				dis.setText(intent.getExtras().getString("com.example.bluetooth.le.EXTRA_DATA"));
				// Scrolls by the text's measured height so the newest content stays in view.
				sv.scrollTo(0, dis.getMeasuredHeight());
			}
		}
	};
	
	/**
	 * 发送按键发送数据
	 * 
	 * 数据合法->发送数据，返回true ;数据不合法->提示用户，返回false
	 */
	public boolean sendString(String string) {
		boolean bRet = false;
		// Null and the empty string are refused with a message; anything else goes to MyGattDetail.write.
		if (string != null && string.length() > 0) {
			MyGattDetail.write(string);
			bRet = true;
		} else {
			Toast.makeText(FunctionActivity.this, "发送内容为空", Toast.LENGTH_SHORT).show();
		}

		return bRet;
	}

	/**
	 * 释放资源
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unbindService(mServiceConnection);
		unregisterReceiver(myReceiver);
	}

	/**
	 * 按下返回键，挂起
	 * 按下其他键，调用基类处理
	 */
	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
		 if (keyCode == KeyEvent.KEYCODE_BACK) {
			 // Back sends the whole task to the background and consumes the key, so the activity
			 // keeps running instead of being destroyed.
			 moveTaskToBack(false);
			 return true;
		 }
		 else 
			 return super.onKeyDown(keyCode, event);  
	}
	/*
	 * 设置按钮
	 */
	public void setbtn(){
		// Nine view ids in button order; positions 0 to 7 share one click handler, and position 8
		// gets its own guard and a busy message.
		int[] rid={R.id.Button04,R.id.button7,R.id.Button02,R.id.button8,R.id.button6,R.id.Button08,R.id.Button11,R.id.Button10,R.id.Button14};
		btn=new Button[rid.length];
		for(int i=0;i<8;i++){
			btn[i] = (Button) findViewById(rid[i]); //btn 赋值为id
			btn[i].setText(str[i]);
			btn[i].setOnClickListener(new View.OnClickListener() { //实现事件
				@Override
				public void onClick(View v) {
					//根据xml 定义对应的点击事件,判断发送字符串，屏蔽重复点击
					if (!NoFastClickUtils.isFastClick()) {
						for(int i=0;i<str.length;i++)
							if(str[i].equals(((Button) v).getText().toString())){
								sendString(sendstr[i]);   //发送所点击按钮对应的字符串
								break;
							}
					}
				}
			});

			//重启button
			btn[8] = (Button) findViewById(rid[8]);
			btn[8].setText(str[8]);
			btn[8].setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Uses a different throttle from the other buttons; a blocked click shows a
					// toast instead of being silently ignored.
					if (!NoFastRestartClickUtils.isFastClick()) {
						for(int i=0;i<str.length;i++)
							if(str[i].equals(((Button) v).getText().toString())){
								sendString(sendstr[i]);
								break;
							}}else {showToast("系统正在重启  请稍后......");}
				}
			});
		}
	}
	
	/*
	 * 读取数据
	 */
	public void readdata(){
        str = new String[]{"前进","停止","后退","左转","右转","复位","减速","加速","重启"};//定义默认的按钮数组数值
		sendstr = new String[]{"100", "105", "101","103", "104", "106", "109","108","107"};//定义每个按钮对应的发送数据
		SharedPreferences sharedata1 = getSharedPreferences(FNAME,
				MODE_PRIVATE);
		for(int i=0;i<str.length;i++){
			// A stored value wins when present; a missing key keeps the built-in default at that
			// position.
			str[i]= sharedata1.getString(String.valueOf(i),str[i]); //str改变成为sharedata1.getString(String.valueOf(i)——返回键值的内容
			sendstr[i]=sharedata1.getString(String.valueOf(i+SENDPOS),sendstr[i]); //同上 ，键值为 i+SENDPOS  防止id 重复
		}
	}
	
	/*
	 * 主界面
	 */
	public void mainLayout(){
		readdata();	
		setbtn();
		/*设置 退出*/
		Button exitButton1 = (Button) findViewById(R.id.exitt);
		exitButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SysApplication.getInstance().exit(); //存在列表中的acvitity 一次性完全退除
			}
		});
	}

    public void showToast(String text) {
        // Reuses one Toast so that rapid calls replace the shown text instead of queuing more
        // toasts.
        if (mToast == null) {
            mToast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    public void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
        }
    }

    // 菜单：设置 打开按钮编辑界面
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, UseActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // 按返回时，取消自定义toast
    @Override
    public void onBackPressed() {
        cancelToast();
        super.onBackPressed();
    }


}
