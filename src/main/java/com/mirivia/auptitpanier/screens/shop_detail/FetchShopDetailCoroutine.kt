/*
 * Loads a shop's detail into the view model's detailState. It first publishes Loading with any
 * cached shop, then suspends on the use case for viewModel.shopId. Success becomes Fetched and
 * Failure becomes Error.
 */
package com.mirivia.auptitpanier.screens.shop_detail

import app.booking.data.ShopRepository
import app.model.Shop
import app.ui.ViewState
import app.usecase.ShopDetailUseCase

suspend fun fetchShopDetailCoroutine(
    viewModel : ShopDetailViewModel, cachedResource : ViewState<Shop>?, repository : ShopDetailUseCase
) {
    // If there is no cached resource, the Loading state carries null.
    viewModel.detailState.value = ViewState.Loading(cachedResource?.value)
    
    // Whatever the repository returns replaces the Loading state set just above.
    viewModel.detailState.value = when( val result = repository.fetchShopDetail(viewModel.shopId) ) {
        is ShopRepository.Result.Success -> ViewState.Fetched(result.data)
        is ShopRepository.Result.Failure -> ViewState.Error(result.exception)
    }
}

/** The fetch above as the block the fragment launches in the view model's scope. */
fun ShopDetailViewModel.fetchShopDetailJob(
    cachedResource: ViewState<Shop>?, repository: ShopDetailUseCase
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    fetchShopDetailCoroutine(this@fetchShopDetailJob, cachedResource, repository)
}
