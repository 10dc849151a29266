/*
 * Shows the dialog for removing a bot's partner; the partner's avatar and details load when the
 * views are set up. The view model is keyed to the host activity's ViewModelStore and built from
 * the botId argument. Two lifecycleScope collectors react to the view model: partnerInfo fills the
 * avatar and the detail link, and bindResult handles the outcome once the unbind button runs
 * bindPartner. Cancel and close only dismiss the dialog.
 */
package com.prirazo.john.ui.elvara

import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.base.ui.BaseBindingDialogFragment
import app.bus.FlowBus
import app.click.ClickUtils.ClickListenerWrapper
import coil.Coil
import coil.request.ImageRequest
import com.prirazo.john.base.room.robot.RobotRepositoryImpl
import com.prirazo.john.bean.RoleListData
import com.prirazo.john.databinding.DialogRemoveCpBinding
import com.soleman.boylove.R
import common.ProfileUpdatedEvent
import app.coroutine.launchSafety
import kotlinx.coroutines.flow.collectLatest
import app.image.ToastUtil
import app.robot.vm.bindPartner
import app.robot.vm.CpViewModel
import app.robot.vm.loadPartnerInfo

class RobotRemoveCpDialog :
    BaseBindingDialogFragment<DialogRemoveCpBinding>() {
  /**
   * The id is read lazily from the arguments, with 0 when none are set, and CpViewModelInitializer
   * reads it the first time the view model is created.
   */
  val botId: Int by lazy {
    arguments?.getInt("aksljdlasj", 0) ?: 0
  }
  /**
   * The store and creation extras come from the activity, so every fragment of that activity
   * asking for CpViewModel gets the same instance. Its botId comes from whichever dialog created
   * it first.
   */
  private val viewModel: CpViewModel by createViewModelLazy(CpViewModel::class, {
    requireActivity().viewModelStore
  }, extrasProducer = {
    requireActivity().defaultViewModelCreationExtras
  }, factoryProducer = {
    val builder: InitializerViewModelFactoryBuilder = InitializerViewModelFactoryBuilder()
    val initializer: CpViewModelInitializer = CpViewModelInitializer(this@RobotRemoveCpDialog)
    builder.addInitializer(CpViewModel::class, initializer)
    builder.build()
  })

  override fun initializeViews() {
    // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss throws after
    // the activity's state has been saved.
    val cancelClick: ClickListenerWrapper = ClickListenerWrapper {
      this@RobotRemoveCpDialog.dismissAllowingStateLoss()
    }
    binding.cancelButton.setOnClickListener(cancelClick)
    val closeClick: ClickListenerWrapper = ClickListenerWrapper {
      this@RobotRemoveCpDialog.dismissAllowingStateLoss()
    }
    binding.closeButton.setOnClickListener(closeClick)
    val unbindClick: ClickListenerWrapper = ClickListenerWrapper {
      val cpViewModel: CpViewModel = this@RobotRemoveCpDialog.viewModel
      // The launch uses the view model's scope rather than the dialog's, so the request keeps
      // running if the dialog closes.
      cpViewModel.viewModelScope.launchSafety { cpViewModel.bindPartner() }
    }
    binding.unbindButton.setOnClickListener(unbindClick)
    lifecycleScope.launchSafety {
      // On success the bot's profile is refreshed and ProfileUpdatedEvent is posted for other
      // listeners, then a toast shows and the dialog closes.
      viewModel.bindResultFlow.collectLatest { success: Boolean ->
        if (success) {
          RobotRepositoryImpl.refreshProfile(botId)
          FlowBus.post(ProfileUpdatedEvent)
          ToastUtil.showText(getString(R.string.binding_success))
          dismissAllowingStateLoss()
        } else {
          ToastUtil.showText(getString(R.string.binding_failed))
        }
      }
    }
    lifecycleScope.launchSafety {
      // The avatar comes from the "url" entry of the role's avatar map and is loaded with Coil
      // into the view. The detail click is set again on each emission, so it always opens the
      // latest role's id.
      viewModel.roleListFlow.collectLatest { roleData: RoleListData ->
        val avatarView = binding.avatar
        val avatarUrl = roleData.avatar["url"]
        val imageLoader = Coil.imageLoader(avatarView.context)
        val requestBuilder: ImageRequest.Builder = ImageRequest.Builder(avatarView.context)
        requestBuilder.data(avatarUrl)
        requestBuilder.target(avatarView)
        imageLoader.enqueue(requestBuilder.build())
        val detailView: View = binding.detailView
        val detailClick: ClickListenerWrapper = ClickListenerWrapper {
          RobotDetailActivity.Launcher.launch(roleData.id, requireActivity())
        }
        detailView.setOnClickListener(detailClick)
      }
    }
    val cpViewModel: CpViewModel = this@RobotRemoveCpDialog.viewModel
    // Both collectors are started before this load is launched.
    cpViewModel.viewModelScope.launchSafety { cpViewModel.loadPartnerInfo() }
  }
}
