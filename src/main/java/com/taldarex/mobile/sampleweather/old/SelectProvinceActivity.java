/*
 * Opens the bundled city database, loads every PROVINCES row into a list and shows it with an
 * ArrayAdapter, which labels each row with Provinces.toString(). A tap passes the chosen Provinces
 * object as a serializable extra to SelectCityActivity and finishes this screen, so going back
 * from the city list skips the province list.
 */
package com.taldarex.mobile.sampleweather.old;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taldarex.mobile.sampleweather.BaseDBActivity;
import com.taldarex.mobile.sampleweather.R;
import com.taldarex.mobile.sampleweather.model.Provinces;

import java.util.List;

/**
 * First-run province list. A tap opens that province's cities in SelectCityActivity.
 */
public class SelectProvinceActivity extends BaseDBActivity {
	private List<Provinces> mProvincesList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_location);

		// Must run before mDaoSession is read, because the session is null until then.
		initDB();
		mProvincesList = mDaoSession.getProvincesDao().loadAll();

		ListView list = (ListView) findViewById(R.id.locationList);
		list.setAdapter(new ArrayAdapter<Provinces>(this,
				android.R.layout.simple_expandable_list_item_1, mProvincesList));
		list.setOnItemClickListener(new ListView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(SelectProvinceActivity.this, SelectCityActivity.class);
				// The list position indexes mProvincesList directly, because the adapter wraps
				// that same list.
				intent.putExtra("com.taldarex.mobile.sampleweather.Province", mProvincesList.get(position));
				startActivity(intent);
				finish();
			}
		});
	}
}
