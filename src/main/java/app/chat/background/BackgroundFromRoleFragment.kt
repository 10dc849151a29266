/*
 * Shows a paged list of background cards for one bot and lets the user unlock a card or apply it
 * as the chat background. Both view models are built from the same bot_id argument. The
 * activity-scoped BackgroundViewModel supplies roleId for profile observation and API calls. The
 * fragment-scoped RobotListViewModel supplies the paging flow fed into CardAdapter, and observed
 * profile updates decide which card is marked as selected.
 */
package app.chat.background

import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.api.BackgroundApi
import app.base.ui.BaseBindingFragment
import app.chat.vm.BackgroundViewModel
import app.coroutine.launchSafety
import app.image.ToastUtil
import app.robot.UnlockCardCase
import app.robot.vm.RobotListViewModel
import app.ui.background.CardAdapter
import app.ui.background.CardDiffCallback
import app.util.CoroutineLauncher
import com.prirazo.john.base.room.robot.RobotRepositoryImpl
import com.prirazo.john.databinding.FragmentCustomBackgroundBinding
import com.soleman.boylove.R
import kotlinx.coroutines.flow.collectLatest

class BackgroundFromRoleFragment : BaseBindingFragment<FragmentCustomBackgroundBinding>() {

    /**
     * Builds BackgroundViewModel from the bot_id argument, falling back to 0 when the fragment has
     * no arguments.
     */
    private val botFactory =
        InitializerViewModelFactoryBuilder().apply {
            addInitializer(BackgroundViewModel::class) { BackgroundViewModel(arguments?.getInt("bot_id") ?: 0) }
        }.build()
    private val fragment
        get() = this
    /**
     * Kept in the activity's store, so an instance already held there is reused and this factory
     * is not called again.
     */
    private val botViewModel by createViewModelLazy(
        BackgroundViewModel::class,
        { requireActivity().viewModelStore },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { botFactory })
    private val myFactory =
        InitializerViewModelFactoryBuilder().apply {
            addInitializer(RobotListViewModel::class) { RobotListViewModel(arguments?.getInt("bot_id") ?: 0) }
        }.build()

    /**
     * Scoped to the fragment; creation extras come from the fragment's defaults when it provides
     * them, otherwise they are empty.
     */
    private val backgroundViewModel by createViewModelLazy(
        RobotListViewModel::class,
        { fragment.viewModelStore },
        extrasProducer = {
            if (this is HasDefaultViewModelProviderFactory) {
                (this as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            } else CreationExtras.Empty
        },
        factoryProducer = { myFactory })
    private val adapter = CardAdapter(CardDiffCallback()).apply {
        selectedUrl = ""
    }

    override fun setupViews() {
        // The loading animation stays visible until the adapter reports its first page update.
        binding.lottie.visibility = View.VISIBLE
        binding.list.adapter = adapter
        // Every profile emission copies backgroundImg into selectedUrl and rebinds all rows, since
        // the marked card may have changed.
        RobotRepositoryImpl.observeProfile(
            viewLifecycleOwner.lifecycleScope, botViewModel.roleId,
            collector = {
                adapter.selectedUrl = it?.background
                adapter.notifyDataSetChanged()
            }
        )
        // collectLatest drops an older PagingData as soon as a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchSafety {
            backgroundViewModel.getPagingData().collectLatest { adapter.submitData(it) }
        }
        adapter.addOnPagesUpdatedListener {
            binding.lottie.visibility = View.GONE
        }
        adapter.onCardClick = {info,position->
            CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope) {
                // The card is marked unlocked only after this call returns, and only its own row
                // is redrawn.
                UnlockCardCase.processCardUnlock(botViewModel.roleId, info.id)
                info.isUnlock = true
                adapter.notifyItemChanged(position)
            }
        }
        adapter.onCardSelect = {info->
            CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope) {
                // Once the server applies the card, the user sees a toast, the profile is
                // refreshed and all rows are rebound.
                BackgroundApi.instance.applyCardBackground(
                    mapOf(
                        "bot_id" to botViewModel.roleId,
                        "card_id" to info.id
                    )
                )
                ToastUtil.showText(getString(R.string.set_background_success))
                RobotRepositoryImpl.refreshProfile(botViewModel.roleId)
                adapter.notifyDataSetChanged()
            }
        }
    }

}
