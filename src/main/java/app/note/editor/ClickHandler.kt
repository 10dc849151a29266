/*
 * One click callback serves two screens, with kind picking the branch and owner cast without a
 * check: it must be a RecordListActivity for kind 0 and a MomentCardPreviewFragment otherwise.
 */
package app.note.editor

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.chat.MomentCardGalleryFragment
import app.moment.MomentCardPreviewFragment
import app.moment.saveCurrentPictureCoroutine
import app.util.CoroutineLauncher
import com.prirazo.john.ui.note.RecordListActivity

/**
 * kind 0 signals the record list to delete; any other kind saves the picture of the shown card preview.
 */
class ClickHandler(val kind: Int, val owner: Any) : (View) -> Unit
{
    override fun invoke(view: View)
    {
        with(kind)
        {
            when (this)
            {
                // Emits true on deleteFlow through updateStateFlow, which launches the emit in the
                // view model scope.
                0 ->
                    (owner as RecordListActivity).viewModel
                        .updateStateFlow((owner).viewModel.deleteFlow, true)

                else -> (MomentCardGalleryFragment::class.java.name.let(
                        (owner as MomentCardPreviewFragment)
                                .childFragmentManager::findFragmentByTag
                    ) as? MomentCardGalleryFragment)
                    ?.let {
                        CoroutineLauncher.launch(it.viewLifecycleOwner.lifecycleScope) {
                            it.saveCurrentPictureCoroutine()
                        }
                    }
            }
        }
    }
}
