/*
 * Turns each paging refresh state of the home list into what the flNoData area shows. The area is
 * hidden once a refresh ends and left as it is while one runs. On error it shows either a no-data
 * picture or a poor-network message whose button retries the fragment's adapter.
 */
package com.melnevel.globalapp.main.fragment

import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.FragmentHomeBinding
import com.melnevel.globalapp.devicemodule.route_planning.model.NoDataError
import com.melnevel.globalapp.uic.compose.ErrorItem
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem

/**
 * Implements Function1, so an instance can be passed wherever a (CombinedLoadStates) -> Unit
 * callback is taken; the binding and fragment give it views, strings and the adapter.
 */
class HomeFragmentRefreshLoadStateListener constructor(private val binding: FragmentHomeBinding,
                                                       private val fragment: HomeFragment) :
    Function1<CombinedLoadStates, Unit> {
    override fun invoke(combinedLoadStates: CombinedLoadStates) {
        // Checked first, so when refresh is NotLoading the area is only hidden, even if append has
        // failed.
        if (combinedLoadStates.refresh is LoadState.NotLoading) {
            LogUtils.e("LoadState---NotLoading")
            binding.flNoData.visibility = View.GONE
        } else if (combinedLoadStates.refresh is LoadState.Loading) {
            LogUtils.e("LoadState---Loading")
        } else if (combinedLoadStates.append is LoadState.Error || combinedLoadStates.refresh is LoadState.Error) {
            LogUtils.e("LoadState---Error")
            // A NoDataError shows the empty-list picture; any other error shows the network
            // message with a reload button.
            if ((combinedLoadStates.refresh as LoadState.Error).error is NoDataError && combinedLoadStates.refresh is LoadState.Error) {
                binding.flNoData.apply {
                    setContent(noDataContent(fragment))
                }
            } else {
                binding.flNoData.apply {
                    setContent {
                        ErrorWithButtonItem(
                            errorMessage = fragment.getString(R.string.poor_network),
                            buttonMessage = fragment.getString(R.string.reload_content),
                            errorImageResourceID = R.mipmap.ic_no_network,
                            onClick = retryLoading(fragment)
                        )
                    }
                }
            }
            binding.flNoData.visibility = View.VISIBLE
        }
    }
}

/** The recommended-routes area when there are none: the no-data picture and text. */
private fun noDataContent(fragment: HomeFragment): @Composable () -> Unit = {
    ErrorItem(fragment.getString(R.string.no_data), R.mipmap.ic_no_data, Modifier.fillMaxSize())
}

/** The reload button: asks the recommended routes again. */
private fun retryLoading(fragment: HomeFragment): () -> Unit = { fragment.mAdapter.retry() }
