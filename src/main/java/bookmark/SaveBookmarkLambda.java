/*
 * Second step of saving a bookmark. It receives the lookup result for the url and either posts
 * failedEvent or starts the write task, whose completion posts savedEvent through
 * NotifyBookmarkSavedLambda.
 */
package bookmark;

import app.base2.BaseViewModel;

import com.tv.browser.open.common.model.Bookmark;

import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;
import kotlin.Unit;

public final class SaveBookmarkLambda extends LambdaBase implements Function1 {
    public final AddBookmarkViewModel viewModel;
    public final String name;
    public final String url;

    public SaveBookmarkLambda(AddBookmarkViewModel viewModel, String name, String url) {
        super(1);
        this.viewModel = viewModel;
        this.name = name;
        this.url = url;
    }

    /**
     * A null argument means no bookmark matched the url.
     */
    @Override
    public final Object invoke(Object obj) {
        // an existing bookmark means the save is refused
        if (((Bookmark) obj) != null) {
            viewModel.failedEvent.post(Unit.INSTANCE);
        } else {
            // The continuation takes url before name, the reverse of this class's constructor.
            BaseViewModel.launchTask$default(viewModel, new SaveBookmarkContinuation(viewModel, this.url, this.name, null), null, null, new NotifyBookmarkSavedLambda(viewModel), null, 22, null);
        }
        return Unit.INSTANCE;
    }
}
