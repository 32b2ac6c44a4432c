/*
 * Holds an integer LiveData and, in its constructor, maps it to a fixed instruction string.
 */
package recognizing.images.based.view.removegame;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

/**
 *  观察变化，改变数据
 *
 */
public class PageViewModel extends ViewModel {
    private MutableLiveData<Integer> pageLiveData = new MutableLiveData<>();
    public PageViewModel() {
        Transformations.map(pageLiveData, new Function<Integer, String>() {
            @Override
            public String apply(Integer input) {
                // The input is ignored, so every value maps to the same instructions.
                return "操作说明：\n 连接两个相同的图片来消除。注意：一定要有通路嗷。\n输入你的名字，选择头像，点击保存。开始吧！";
            }
        });
    }
}
