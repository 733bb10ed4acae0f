/*
 * Renders the pairing flow from the view model's state flow. A pairing step shows the code in
 * large type with its status and optional detail. An error shows the message with a button that
 * starts pairing over. The finished state shows a confirmation and runs the caller's suspend
 * callback. The view model comes from the default viewModel() lookup unless one is passed in, and
 * every change to its uiState recomposes the column.
 */
package com.mitefen.tvplayer.presentation.provisioning

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import provisioning.ProvisioningStatus
import provisioning.ProvisioningUiState

/**
 * The pairing screen: the code to enter in the dashboard with the current step, or the error with a
 * way to try again. Once provisioned it runs [onProvisioned] (MainActivity's provisionAndPreload).
 */
@Composable
fun ProvisioningScreen(onProvisioned: suspend () -> Unit, viewModel: ProvisioningViewModel = viewModel()) {
    // collectAsState subscribes to the StateFlow, so each new value it emits recomposes this
    // screen.
    val state by viewModel.uiState.collectAsState()
    Column(
        Modifier.fillMaxSize().background(Color.Black),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when (val current = state) {
            is ProvisioningUiState -> {
                Text("Pairing code", color = Color.LightGray, fontSize = 24.sp)
                Text(current.pairingCode, color = Color.White, fontSize = 72.sp, fontWeight = FontWeight.Bold)
                Text(current.status, color = Color.White, fontSize = 20.sp)
                current.detail?.let { Text(it, color = Color.LightGray) }
                // While waiting for the next attempt, the step before the wait stays in view.
                current.waitDetail?.let {
                    // listOfNotNull drops whichever part is null, so lastStatus "Registering" with
                    // a null lastDetail prints just "Registering", and both null print an empty
                    // line.
                    Text(listOfNotNull(current.lastStatus, current.lastDetail).joinToString(": "), color = Color.LightGray)
                }
            }
            is ProvisioningStatus.ErrorStatus -> {
                Text(current.message, color = Color(0xFFFF6B6B), fontSize = 20.sp)
                // start() both cancels the running attempt and publishes a fresh code, so one tap
                // does a full retry.
                Button(onClick = viewModel::start) { Text("Try again") }
            }
            ProvisioningStatus.Provisioned -> {
                Text("Device registered", color = Color.White, fontSize = 20.sp)
                // Keyed on Unit, the callback runs once when this branch enters composition and is
                // cancelled if the state leaves Provisioned.
                LaunchedEffect(Unit) { onProvisioned() }
            }
        }
    }
}
