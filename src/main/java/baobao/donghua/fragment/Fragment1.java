/*
 * Shows a grid of thumbnails with titles and opens a video player for the tapped cell. Three
 * parallel arrays hold image addresses, video addresses and titles, all read by the same index.
 * onCreateView asks the application controller for a start index, builds one map per cell from
 * imageUrls and titles, hands that list to ImageGridAdapter and attaches VideoLaunchListener. A
 * tap later maps the cell position back into videoUrls and starts VideoViewDemo with that address.
 * The arrays must stay aligned entry for entry, because nothing but the shared index links a cell
 * to its video.
 */
package baobao.donghua.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import app.ui.adapter.ImageGridAdapter;
import baobao.donghua.R;
import baobao.donghua.VideoViewDemo;
import baobao.donghua.bqApplicationController;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The arrays are instance fields with initializers, so each fragment instance builds its own
 * arrays and rebuilds the grid from them each time its view is created.
 */
public class Fragment1 extends Fragment {

    /**
     * An inner, non-static class, so it can read the enclosing fragment's videoUrls and call
     * getActivity and startActivity without being handed them.
     */
    public class VideoLaunchListener implements AdapterView.OnItemClickListener {

   	 @Override
   	 public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
   		 // The intent names its target class directly, so only VideoViewDemo receives it and no
   		 // intent filter is involved.
   		 Intent intent = new Intent();
   	     // getActivity supplies the context for the explicit target; the listener only fires on
   	     // taps in this fragment's grid, while the fragment is showing it.
   	     intent.setClass(getActivity(),VideoViewDemo.class);
   	     // The grid position indexes videoUrls directly. This only opens the right clip while
   	     // items is filled from index 0 in array order and videoUrls keeps the same order and
   	     // length as imageUrls and titles. VideoViewDemo gets the address under the "urlString"
   	     // key.
   	     intent.putExtra("urlString",videoUrls[position]);
   	     // Started from the fragment rather than the activity, so any result would come back
   	     // through this fragment.
   	     startActivity(intent);
   	 }

    }
    
    /**
     * Set in onCreateView and kept so the grid can be reached after creation; it stays null until
     * the view has been built.
     */
    public GridView gridView;
    /**
     * Holds the adapter built from the most recent items list; a new one replaces it on every
     * onCreateView.
     */
    public ImageGridAdapter adapter;
    /**
     * Copied from the application controller on each onCreateView, after refresh has been called;
     * it is added to titles.length to get the cell count.
     */
    public int startIndex;
    /**
     * The number of cells built, titles.length plus startIndex. With startIndex 0 it equals
     * titles.length; with startIndex -3 the loop stops three entries early and the last three
     * titles get no cell.
     */
    public int itemCount;
	/**
	 * Thumbnail address for each cell, read as imageUrls[i] in onCreateView. It must have at least
	 * itemCount entries, and entry i must match titles[i] and videoUrls[i].
	 */
	public String[] imageUrls =                       { 
		"http://videos.example/baobaokan/touhua/image/329209900.jpg",
		"http://videos.example/baobaokan/touhua/image/329210100.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329210500.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329210700.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329211100.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329212700.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329213500.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329214600.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329214800.jpg" , 
		"http://videos.example/baobaokan/touhua/image/329216000.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329218300.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329218800.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329219200.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329219800.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329220600.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329221100.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329222000.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329222400.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329222900.jpg" , 
		"http://videos.example/baobaokan/touhua/image/329223400.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329225800.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329227000.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329227300.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329227500.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329227900.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329228600.jpg" , 
		"http://videos.example/baobaokan/touhua/image/329230900.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329231500.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329231700.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329231800.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329232200.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329232900.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329234000.jpg" , 
		"http://videos.example/baobaokan/touhua/image/329235500.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329236100.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329236500.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329236900.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329237200.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329238900.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329240400.jpg" , 
		"http://videos.example/baobaokan/touhua/image/329241000.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329241700.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329242100.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329242500.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329243500.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329243800.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329244000.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329244400.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329244900.jpg" , 
		"http://videos.example/baobaokan/touhua/image/329247100.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329247400.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329247700.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329247900.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329248100.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329249500.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329249700.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329250100.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329250100.jpg" , 
		"http://videos.example/baobaokan/touhua/image/329250800.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329250900.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329251000.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329252600.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329252800.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329253200.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329253500.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329253900.jpg" , 
		"http://videos.example/baobaokan/touhua/image/329254300.jpg" ,
		"http://videos.example/baobaokan/touhua/image/329254500.jpg"
	 };

    /**
     * Video address for each cell, read only by VideoLaunchListener using the tapped position.
     * Entry i plays for the cell showing imageUrls[i]; where two neighbouring entries repeat the
     * same file, imageUrls repeats it at the same places, so the pairing stays in step.
     */
    public String[] videoUrls = { "http://videos.example/guangchangwu/guangchangwu_01.mp4",
    		"http://videos.example/baobaokan/touhua/329210100.mp4",
			"http://videos.example/baobaokan/touhua/329210500.mp4" ,
			"http://videos.example/baobaokan/touhua/329210700.mp4" ,
			"http://videos.example/baobaokan/touhua/329211100.mp4" ,
			"http://videos.example/baobaokan/touhua/329212700.mp4" ,
			"http://videos.example/baobaokan/touhua/329213500.mp4" ,
			"http://videos.example/baobaokan/touhua/329214600.mp4" ,
			"http://videos.example/baobaokan/touhua/329214800.mp4" ,
			"http://videos.example/baobaokan/touhua/329216000.mp4" ,
			"http://videos.example/baobaokan/touhua/329218300.mp4" ,
			"http://videos.example/baobaokan/touhua/329218800.mp4" ,
			"http://videos.example/baobaokan/touhua/329219200.mp4" ,
			"http://videos.example/baobaokan/touhua/329219800.mp4" ,
			"http://videos.example/baobaokan/touhua/329220600.mp4",
			"http://videos.example/baobaokan/touhua/329221100.mp4",
			"http://videos.example/baobaokan/touhua/329222000.mp4",
			"http://videos.example/baobaokan/touhua/329222400.mp4",
			"http://videos.example/baobaokan/touhua/329222900.mp4",
			"http://videos.example/baobaokan/touhua/329223400.mp4",
			"http://videos.example/baobaokan/touhua/329225800.mp4",
			"http://videos.example/baobaokan/touhua/329227000.mp4",
			"http://videos.example/baobaokan/touhua/329227300.mp4",
			"http://videos.example/baobaokan/touhua/329227500.mp4",
			"http://videos.example/baobaokan/touhua/329227900.mp4",
			"http://videos.example/baobaokan/touhua/329228600.mp4",
			"http://videos.example/baobaokan/touhua/329230900.mp4",
			"http://videos.example/baobaokan/touhua/329231500.mp4",
			"http://videos.example/baobaokan/touhua/329231700.mp4",
			"http://videos.example/baobaokan/touhua/329231800.mp4",
			"http://videos.example/baobaokan/touhua/329232200.mp4",
			"http://videos.example/baobaokan/touhua/329232900.mp4",
			"http://videos.example/baobaokan/touhua/329234000.mp4",
			"http://videos.example/baobaokan/touhua/329235500.mp4",
			"http://videos.example/baobaokan/touhua/329236100.mp4",
			"http://videos.example/baobaokan/touhua/329236500.mp4",
			"http://videos.example/baobaokan/touhua/329236900.mp4",
			"http://videos.example/baobaokan/touhua/329237200.mp4",
			"http://videos.example/baobaokan/touhua/329238900.mp4",
			"http://videos.example/baobaokan/touhua/329240400.mp4",
			"http://videos.example/baobaokan/touhua/329241000.mp4",
			"http://videos.example/baobaokan/touhua/329241700.mp4",
			"http://videos.example/baobaokan/touhua/329242100.mp4",
			"http://videos.example/baobaokan/touhua/329242500.mp4",
			"http://videos.example/baobaokan/touhua/329243500.mp4",
			"http://videos.example/baobaokan/touhua/329243800.mp4",
			"http://videos.example/baobaokan/touhua/329244000.mp4",
			"http://videos.example/baobaokan/touhua/329244400.mp4",
			"http://videos.example/baobaokan/touhua/329244900.mp4" , 
			"http://videos.example/baobaokan/touhua/329247100.mp4" ,
			"http://videos.example/baobaokan/touhua/329247400.mp4" ,
			"http://videos.example/baobaokan/touhua/329247700.mp4" ,
			"http://videos.example/baobaokan/touhua/329247900.mp4",
			"http://videos.example/baobaokan/touhua/329248100.mp4",
			"http://videos.example/baobaokan/touhua/329249500.mp4",
			"http://videos.example/baobaokan/touhua/329249700.mp4",
			"http://videos.example/baobaokan/touhua/329250100.mp4",
			"http://videos.example/baobaokan/touhua/329250100.mp4",
			"http://videos.example/baobaokan/touhua/329250800.mp4",
			"http://videos.example/baobaokan/touhua/329250900.mp4",
	        "http://videos.example/baobaokan/touhua/329251000.mp4" , 
			"http://videos.example/baobaokan/touhua/329252600.mp4" ,
			"http://videos.example/baobaokan/touhua/329252800.mp4" ,
			"http://videos.example/baobaokan/touhua/329253200.mp4" ,
			"http://videos.example/baobaokan/touhua/329253500.mp4" ,
			"http://videos.example/baobaokan/touhua/329253900.mp4" ,
		    "http://videos.example/baobaokan/touhua/329254300.mp4" ,
			"http://videos.example/baobaokan/touhua/329254500.mp4"};

    /**
     * Caption for each cell. Its length, not that of the address arrays, decides how many cells
     * are built, so adding a title without adding an image and a video breaks the other two
     * arrays' alignment.
     */
    public String[] titles = {"\u7231\u5439\u725b\u7684\u5df4\u5c14\u9c8d\u65af",
							"\u5c0f\u523a\u732c\u7684\u75c5\u597d\u4e86",
							"\u5c0f\u9a82\u838e\u548c\u5927\u9ed1\u718a",
							"\u62a5\u6069\u7684\u91d1\u9c7c",
							"\u516b\u97f3\u76d2\u91cc\u7684\u5c0f\u57ce",
							"\u8d2a\u5403\u7684\u5c0f\u718a",
							"\u738b\u5b50\u7684\u65b0\u5a18",
							"\u4e0d\u80af\u957f\u5927\u7684\u5c0f\u7231\u838e",
							"\u68a8\u5a03",
							"\u4f1a\u9b54\u6cd5\u7684\u9f13\u624b",
							"\u5e15\u5c14\u4fee\u65af\u7684\u6218\u6597",
							"\u72c2\u5984\u7684\u5c3c\u4fc4\u67cf",
							"\u95ef\u5165\u7981\u5730\u7684\u963f\u514b\u7279\u7fc1",
							"\u8d6b\u62c9\u514b\u52d2\u65af\u52c7\u6597\u5de8\u72ee",
							"\u7f6a\u6709\u5e94\u5f97\u7684\u5766\u5854\u7f57\u65af",
							"\u963f\u5c14\u5668\u5f25\u65af\u4e0e\u5965\u5229\u6e29",
							"\u963f\u6ce2\u7f57\u4e0e\u8fbe\u8fbe\u8299\u59ae ",
							"\u76d7\u53d6\u706b\u79cd\u7684\u666e\u7f57\u7c73\u4fee\u65af",
							"\u8d6b\u62c9\u514b\u52d2\u65af\u52c7\u6597\u4e5d\u5934\u86c7",
							"\u5b99\u65af\u4e0e\u666e\u7f57\u7c73\u4fee\u65af",
							"\u6700\u540e\u4e00\u9053\u5f69\u8679",
							"\u5feb\u4e50\u738b\u5b50 ",
							"\u5947\u5999\u7684\u591c\u665a",
							"\u81ea\u79c1\u7684\u5de8\u4eba",
							"\u6770\u514b\u4e0e\u8373\u830e",
							"\u4e09\u53ea\u5c0f\u732a",
							"\u5077\u5c71\u7f8a\u7684\u8001\u5996\u602a",
							"\u5439\u9b54\u7b1b\u7684\u5b69\u5b50 ",
							"\u8c46\u835a\u91cc\u7684\u4e94\u7c92\u8c46",
							"\u8c4c\u8c46\u516c\u4e3b",
							"\u7687\u5e1d\u7684\u65b0\u8863",
							"\u4e11\u5c0f\u9e2d",
							"\u673a\u5668\u4eba\u4f50\u4e18",
							"\u7b3c\u5b50\u91cc\u7684\u661f\u661f",
							"\u5217\u90a3\u72d0\u5077\u9c7c",
							"\u6c34\u6676\u59d1\u5a18",
							"\u98de\u7fd4\u7684\u7535\u68af",
							"\u5c0f\u8c61\u963f\u8003",
							"\u5154\u5b50\u8131\u9669\u8bb0",
							"\u5c0f\u9cc4\u9c7c\u4e0a\u5b66",
							"\u7231\u7c73\u62c9\u7684\u732b",
							"\u5c0f\u718a\u7684\u613f\u671b",
							"\u5c0f\u9f99\u7684\u7ea2\u9a6c\u8f66",
							"\u6ce5\u5df4\u602a\u7269",
							"\u70b9\u91d1\u672f",
							"\u6e14\u592b\u548c\u9b54\u9b3c",
							"\u963f\u91cc\u5df4\u5df4\u4e0e\u56db\u5341\u5927\u76d7",
							"\u963f\u62c9\u4e01\u795e\u706f",
							"\u56fd\u738b\u3001\u738b\u540e\u4e0e\u6e14\u592b",
							"\u5c0f\u9ebb\u96c0\u7684\u6545\u4e8b",
							"\u732b\u548c\u4e4c\u9e26",
							"\u7a77\u4eba\u7684\u5e78\u798f",
							"\u7374\u7684\u6545\u4e8b",
							"\u72d0\u72f8\u548c\u8461\u8404\u56ed",
							"\u7cca\u6d82\u5f7c\u5f97\u7684\u6545\u4e8b",
							"\u6dd8\u6c14\u7684\u5c0f\u6c34\u602a",
							"\u9b54\u684c\u3001\u9a74\u5b50\u548c\u53e3\u888b ",
							"\u590f\u5929\u7684\u96ea\u4eba",
							"\u8fc8\u514b\u65af\u548c\u6708\u4eae",
							"\u5c0f\u50bb\u74dc",
							"\u6700\u6700\u5947\u5999\u7684\u9e21\u86cb",
							"\u91d1\u65a7\u5934",
							"\u4ed9\u5973\u548c\u6a35\u592b",
							"\u5174\u592b\u4e0e\u8bfa\u592b",
							"\u592a\u9633\u548c\u6708\u4eae",
							"\u8001\u864e\u548c\u67ff\u997c",
							"\u5947\u5999\u7684\u6cc9\u6c34",
							"\u5317\u6597\u4e03\u661f\u7684\u6545\u4e8b"};

	/**
	 * Runs each time the fragment needs a view, so the items list, adapter and listener are all
	 * rebuilt from the arrays on every call.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Passing container with attachToRoot false lets the layout take its parent's layout
		// parameters while leaving it to the fragment system to add the returned view.
		View view = inflater.inflate(R.layout.activity_main,container,false);

        // 获取图片加载地址和标题
        // 生成动态数组，并且转载数据
        ArrayList<HashMap> items = new ArrayList<HashMap>();
        // refresh is called before getStartIndex, so startIndex holds whatever the controller has
        // after refreshing, not a value left from an earlier call.
        bqApplicationController.getInstance().refresh();
        startIndex =bqApplicationController.getInstance().getStartIndex();
        // Both imageUrls and titles are read up to index itemCount - 1, so this sum must not
        // exceed either array's length; a positive startIndex would need that many extra entries
        // in each array.
        itemCount = titles.length + startIndex;
        // Cells are added from index 0 upward in array order, which keeps the grid position equal
        // to the array index that the click listener later uses.
        for (int i = 0; i < itemCount; i++) {  
            HashMap map = new HashMap();  
            // The keys "images" and "titles" are the only link between these maps and whatever
            // reads them out of items; renaming a key here means renaming it where it is read.
            map.put("images", imageUrls[i]);  
            map.put("titles", titles[i]);  
            items.add(map);  
        }

        // The transparent selector below draws nothing while taps still
        // reach the click listener.
        gridView = view.findViewById(R.id.gdView1);  
        // 去掉GridView子组件的点击效果  
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));  
  
        // The adapter gets the list of maps in grid order. Position in items is the position the
        // click listener receives.
        adapter = new ImageGridAdapter(getActivity(), items);  
        // Setting the adapter hands it the items list that was just built; an empty list, as with
        // itemCount 0, simply gives an empty grid.
        gridView.setAdapter(adapter);

        // Registered after setAdapter, so positions passed to the listener always refer to the
        // items just built.
        gridView.setOnItemClickListener(new VideoLaunchListener());
        // The returned view becomes the fragment's view; gridView and adapter stay referenced by
        // the fragment's fields after this returns.
        return view;
	}
	

}
