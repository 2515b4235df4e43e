/*
 * Lists the cities of the province passed in the launching intent, queried through CitysDao and
 * sorted by number; tapping one shows a toast, saves its number under
 * WeatherHelper.TAG_LOCATION_KEY in shared preferences, and finishes the activity.
 */
package com.taldarex.mobile.sampleweather.old;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.taldarex.mobile.sampleweather.BaseDBActivity;
import com.taldarex.mobile.sampleweather.R;
import com.taldarex.mobile.sampleweather.helpers.WeatherHelper;
import com.taldarex.mobile.sampleweather.model.Citys;
import com.taldarex.mobile.sampleweather.model.CitysDao;
import com.taldarex.mobile.sampleweather.model.Provinces;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends BaseDBActivity {
	private ArrayAdapter<Citys> mAdapter;
	private List<Citys> mCitysList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_location);

		ListView list = (ListView) findViewById(R.id.locationList);
		// Starts empty; rows are added after the query below, in the same order as mCitysList.
		mAdapter = new ArrayAdapter<Citys>(this, android.R.layout.simple_expandable_list_item_1,
				new ArrayList<Citys>(1));
		list.setAdapter(mAdapter);
		list.setOnItemClickListener(new ListView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Indexing mCitysList by row position works because the adapter was filled from
				// that list in order.
				Citys citys = mCitysList.get(position);
				Toast.makeText(SelectCityActivity.this, citys.getName() + citys.getNum(), Toast.LENGTH_SHORT).show();

				SharedPreferences prefs = WeatherHelper.getSharedPreferences(SelectCityActivity.this);
				prefs.edit().putString(WeatherHelper.TAG_LOCATION_KEY, citys.getNum()).commit();
				finish();

			}
		});

		initDB();

		//noinspection ConstantConditions
		Provinces provinces = (Provinces) getIntent().getSerializableExtra("com.taldarex.mobile.sampleweather.Province");

		// mDaoSession is read only after initDB() has run; the intent extra must be present, since
		// provinces is dereferenced without a check.
		CitysDao citysDao = mDaoSession.getCitysDao();
		// Keeps cities whose Province_num equals the province id.
		mCitysList = citysDao.queryBuilder().where(CitysDao.Properties.Province_num.eq(provinces.getId()))
                .orderAsc(CitysDao.Properties.Num).list();

		for (Citys citys : mCitysList) {
			mAdapter.add(citys);
		}
		mAdapter.notifyDataSetChanged();
	}


}
