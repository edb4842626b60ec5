/*
 * Loads the driver's delivery orders into the view model and turns a list of orders into a
 * multi-stop Google Maps navigation intent. Both actions run use cases through the inherited
 * executeUseCase and report progress through view model callbacks. Navigation needs location
 * permission and a connected location service. Route ordering runs first, and its ordered
 * locations then become the map URL.
 */
package com.eldevex.goorder.ui.inject.order

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.eldevex.common_ui.mvvm.UseCaseRunner
import com.eldevex.goorder.auth.PermissionHelper
import com.eldevex.goorder.domain.interfaces.services.LocationTrackingService
import com.eldevex.goorder.domain.model.other.GeoLocation
import com.eldevex.goorder.usecase.order.GetDriverDeliveryOrdersUseCase
import com.eldevex.goorder.usecase.order.RouteOrderingUseCase
import com.eldevex.provider.goorder.domain.model.order.Order

class OrdersPresenter(
   vm: OrdersViewModel,
   getMyOrdersUseCase: GetDriverDeliveryOrdersUseCase,
   androidPermissionService: PermissionHelper,
   findShortestWayToNavigateUseCase: RouteOrderingUseCase,
   locationService: LocationTrackingService
) : UseCaseRunner<OrdersViewModel>(vm) {
   private val getMyOrdersUseCase: GetDriverDeliveryOrdersUseCase
   private val findShortestWayUseCase: RouteOrderingUseCase
   private val permissionService: PermissionHelper
   private val locationService: LocationTrackingService

   init {
      this.getMyOrdersUseCase = getMyOrdersUseCase
      this.permissionService = androidPermissionService
      this.findShortestWayUseCase = findShortestWayToNavigateUseCase
      this.locationService = locationService
   }

   // Uses the location's label, or its coordinates when it has none
   private fun formatLocation(location: GeoLocation): String {
      val label = location.label
      // For a location with no label at latitude 1.5 and longitude 2.0, the result is "1.5,2.0".
      return if (label == null) "" + location.latitude + "," + location.longitude else label
   }

   fun loadOrders() {
      // Each successful load replaces the whole orders list on the view model.
      executeUseCase(
         this.getMyOrdersUseCase,
         onSuccess = { orders: List<Order> -> this.viewModel.orders = orders },
         inProgress = this.viewModel::loadingOrders
      )
   }

   fun startNavigation(orderToNavigate: List<Order>, activity: Activity) {
      // Without permission this only asks for it, so startNavigation must be called again once it
      // is granted.
      if (!this.permissionService.hasLocationPermission(activity)) {
         this.permissionService.requestLocation(activity)
      } else if (this.locationService.isConnected()) {
         executeUseCase(this.findShortestWayUseCase, orderToNavigate, { geoLocation: List<GeoLocation> ->
            // Google Maps route: the first stop follows "daddr=", every next one is joined with "+to:"
            var url: String = "http://maps.google.com/maps?daddr="
            var isFirst: Boolean = true
            val iterator = geoLocation.iterator()

            // The stops are listed in the order the route use case returned them. For stops A, B
            // and C the URL ends "daddr=A+to:B+to:C". An empty list leaves it ending at "daddr=".
            while (iterator.hasNext()) {
               val location: GeoLocation = iterator.next()
               val builder: java.lang.StringBuilder = StringBuilder().append(url)
               val segment: String
               if (isFirst) {
                  isFirst = false
                  segment = "" + this.formatLocation(location)
               } else {
                  segment = "+to:" + this.formatLocation(location)
               }

               url = builder.append(segment).toString()
            }

            val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // The presenter does not start the activity itself; the view is expected to launch the
            // intent it finds here.
            this.viewModel.intentToLaunch = intent
         }, inProgress = this.viewModel::startingNavigation)
      }
   }
}
