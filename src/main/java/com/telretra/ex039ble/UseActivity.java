/*
 * Edits the button labels and payloads that FunctionActivity reads: each of thirteen rows shows a
 * label, an editable label and an editable payload. Save writes every row to the FNAME
 * preferences, under key i for the label and key i+SENDPOS for the payload. Clear wipes the
 * preferences, rebuilds the built-in defaults, shows them and saves them again. The screen reads
 * and writes FunctionActivity's static arrays directly.
 */
package com.telretra.ex039ble;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telretra.ex039ble.ssss.R;

public class UseActivity extends Activity{
	EditText[] et, etcomm;
	TextView[] tv;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.use);
		readdata();
		loaddata();
		Button btnSave = (Button) findViewById(R.id.button1);
		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				savedata();
				Toast.makeText(UseActivity.this, "数据已保存", Toast.LENGTH_SHORT).show();
			}
		});
		Button btnClear = (Button) findViewById(R.id.button2);
		btnClear.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Order matters: after the clear, readdata finds no stored keys and yields
				// defaults, loaddata puts them in the fields, and savedata reads those fields
				// back, so key "0" ends up holding "前进" and key "100" holds "100".
				cleardata();
				readdata();	
				loaddata();
				savedata();
				Toast.makeText(UseActivity.this, "数据已清空，已恢复为默认数据", Toast.LENGTH_SHORT).show();
			}
		});
		Button btnReturn = (Button) findViewById(R.id.button3);
		btnReturn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	public void readdata(){
		FunctionActivity.str = new String[]{"前进","停止","后退","左转","右转","复位","减速", "加速", "重启", "自定义5", "自定义6","自定义7", "自定义8"};
		FunctionActivity.sendstr = new String[]{"100", "105", "101","103", "104", "106", "109", "108", "107", "55", "66","77", "88"};
		SharedPreferences sharedata1 = getSharedPreferences(FunctionActivity.FNAME,
				MODE_PRIVATE);
		// Rebuilds both static arrays at 13 entries, replacing any shorter arrays FunctionActivity
		// set up.
		for(int i=0;i<FunctionActivity.str.length;i++){
			FunctionActivity.str[i]= sharedata1.getString(String.valueOf(i),FunctionActivity.str[i]);
			FunctionActivity.sendstr[i]=sharedata1.getString(String.valueOf(i+FunctionActivity.SENDPOS),FunctionActivity.sendstr[i]);
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	public void cleardata() {
		SharedPreferences.Editor sharedata = getSharedPreferences(FunctionActivity.FNAME, MODE_PRIVATE)
				.edit();
		sharedata.clear();
		// commit writes synchronously, so the cleared state is stored before readdata runs next.
		sharedata.commit();
	}
	public void savedata() {
		SharedPreferences.Editor sharedata = getSharedPreferences(FunctionActivity.FNAME, MODE_PRIVATE)
				.edit();
		// Relies on loaddata having filled et and etcomm; field text is stored as typed, so an
		// empty field saves an empty label or payload.
		for (int i = 0; i < et.length; i++){
			sharedata.putString(String.valueOf(i),
					et[i].getText().toString());
			sharedata.putString(String.valueOf(i+FunctionActivity.SENDPOS),
					etcomm[i].getText().toString());
			}
		sharedata.commit();
	}
	public void loaddata() {
		int[] tvrid = { R.id.TextView04, R.id.TextView05,
				R.id.TextView06, R.id.TextView07, R.id.TextView08,
				R.id.TextView09, R.id.TextView10, R.id.textView11, R.id.TextView12, R.id.TextView13,
				R.id.TextView14, R.id.TextView15, R.id.TextView16 };
		int[] etrid = { R.id.EditText01, R.id.EditText03,
				R.id.EditText05, R.id.EditText07, R.id.EditText09,
				R.id.EditText11, R.id.EditText13, R.id.editText15, R.id.EditText17, R.id.EditText19,
				R.id.EditText21, R.id.EditText23, R.id.EditText25 };
		int[] etcommrid = { R.id.EditText02, R.id.EditText04,
				R.id.EditText06, R.id.EditText08, R.id.EditText10,
				R.id.EditText12, R.id.EditText14, R.id.editText16, R.id.EditText18, R.id.EditText20,
				R.id.EditText22, R.id.EditText24, R.id.EditText26 };
		tv = new TextView[tvrid.length];
		et = new EditText[tvrid.length];
		etcomm = new EditText[tvrid.length];
		// Indexes FunctionActivity.str and sendstr up to 12, so both must hold 13 entries when
		// this runs.
		for (int i = 0; i < tvrid.length; i++) {
			tv[i] = (TextView) findViewById(tvrid[i]);
			tv[i].setText(FunctionActivity.str[i]);
			et[i] = (EditText) findViewById(etrid[i]);
			et[i].setText(FunctionActivity.str[i]);
			etcomm[i] = (EditText) findViewById(etcommrid[i]);
			etcomm[i].setText(FunctionActivity.sendstr[i]);
		}

	}
}
