package com.nornerel.well.view.recommend;

import com.nornerel.well.AppTestBase;
import com.nornerel.well.view.main.MainActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RecommendFragmentTest extends AppTestBase {

    @Test
    public void startShowsRecommendTabFilledFromServer() {
        MainActivity main = startMain();
        List<String> shown = texts(main);
        // categories (Goods/goodsCategoryList), the recommend group and a goods group (Index/home)
        assertTrue(shown.toString(), shown.contains("新鲜水果"));
        assertTrue(shown.toString(), shown.contains("热销推荐"));
        assertTrue(shown.toString(), shown.contains("赣南脐橙"));
        // each group once, however many times the page was loaded
        assertEquals(1, shown.stream().filter("热销推荐"::equals).count());
    }
}
