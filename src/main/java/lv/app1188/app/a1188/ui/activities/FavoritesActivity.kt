/*
 * Lists the companies saved in the local SQLite table "favorites". getList reads each row through
 * getCursor and turns it into an Item, which the activity shows in a CatalogSingleTabAdapter with
 * delete buttons enabled. When the table has no rows, or the adapter reports that its last item
 * was removed, a no-data layout replaces the list. Tapping an item opens CompanyProfileActivity
 * for it.
 */
package lv.app1188.app.a1188.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import lv.app1188.app.a1188.R
import lv.app1188.app.a1188.app.App
import lv.app1188.app.a1188.app.server.models.Coordinates
import lv.app1188.app.a1188.app.server.models.Item
import lv.app1188.app.a1188.databinding.ActivityFavoritesBinding
import lv.app1188.app.a1188.ui.adapters.CatalogSingleTabAdapter
import lv.app1188.app.a1188.ui.adapters.OnLastItemDeleteListener
import lv.app1188.app.a1188.utils.LanguageHelper
import lv.app1188.app.a1188.utils.custom.AnalyticsHelper
import lv.app1188.app.a1188.utils.custom.SQLiteHelper
import lv.app1188.app.a1188.utils.extensions.setActionBar
import lv.app1188.app.a1188.utils.genericadapter.OnEntityClickListener

class FavoritesActivity: AppCompatActivity(), OnEntityClickListener<Item>,  OnLastItemDeleteListener {

    private lateinit var binding: ActivityFavoritesBinding

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LanguageHelper.onAttach(base))
    }

    /**
     * Called by the adapter after the last favorite is deleted. Replacing the content view also
     * replaces the toolbar, so the action bar is set up again here, just as at the end of
     * onCreate.
     */
    override fun LastItemDeleted() {
        setContentView(R.layout.activity_favorites_no_data)
        setActionBar(baseContext.getString(R.string.favorites_title), true)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AnalyticsHelper.reportScreenView("Favorites")

        val list = getList()
        // getList returns an empty list when getCursor finds no rows, which leads to the no-data
        // layout.
        if (list.size > 0) {

            binding = ActivityFavoritesBinding.inflate(layoutInflater)
            setContentView(binding.root)

            binding.favoritesList.layoutManager = LinearLayoutManager(App.context)

            // App.context!! throws if the application context has not been set.
            val adapter = CatalogSingleTabAdapter(App.context!!, binding.favoritesList, this)
            adapter.showFavoriteDelete = true
            adapter.onLastItemDeleteListener = this

            binding.favoritesList.adapter = adapter
            adapter.setItems(list)

        } else {
            setContentView(R.layout.activity_favorites_no_data)
        }

        setActionBar(baseContext.getString(R.string.favorites_title), true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun getDBInstance(): SQLiteDatabase {
        // Opens a new helper for the "localdb" database, schema version 1, on every call. The
        // caller is responsible for closing it.
        return SQLiteHelper(this, "localdb", null, 1).writableDatabase
    }

    override fun onItemClicked(item: Item) {
        CompanyProfileActivity.newInstance(this, item, "1", false)
    }

    fun getList(): List<Item> {
        val list = arrayListOf<Item>()
        val cursor = getCursor()
        if (cursor != null) {
            while(cursor.moveToNext()) {
                // getColumnIndex returns -1 for an unknown column name, so these lookups depend on
                // the table having exactly these column names.
                val id = cursor.getString(cursor.getColumnIndex("id"))
                val name = cursor.getString(cursor.getColumnIndex("company_name"))
                val address = cursor.getString(cursor.getColumnIndex("address"))
                val lat = cursor.getDouble(cursor.getColumnIndex("lat"))
                val lon = cursor.getDouble(cursor.getColumnIndex("lon"))
                val icon = cursor.getString(cursor.getColumnIndex("icon"))
                val coordinates = Coordinates(lat, lon)
                // id and company_name are asserted non-null, so a row with a null value in either
                // column throws. The other fields, which the table does not hold, are passed as
                // null.
                val item = Item(id!!, name!!, null, address, null, coordinates, null, null, null, null, null , icon)
                list.add(item)
            }
            // The cursor is closed here only after every row has been read.
            cursor.close()
        }

        return list
    }

    fun getCursor(): Cursor? {
        val db = getDBInstance()
        val cursor = db.rawQuery("select * from favorites", null)

        // Reading count runs the query. With zero rows the cursor and database are both closed and
        // null is returned instead of an empty cursor.
        if (cursor.count > 0) {
            db.close()
            return cursor
        } else {
            cursor.close()
            db.close()
            return null
        }
    }


    companion object {
        fun newInstance(activity: Activity) {
            val intent = Intent(activity, FavoritesActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
