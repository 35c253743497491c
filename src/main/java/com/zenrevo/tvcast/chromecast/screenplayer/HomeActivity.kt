/*
 * Hosts the main screen, made of a toolbar, a navigation drawer and a navigation host fragment
 * whose destinations are picked from the drawer. A drawer tap closes the drawer and hands the work
 * to a one-shot listener that acts in onDrawerClosed. There, most items pass through
 * Admob.showAdInterCheckTime before navigating, and some first launch a guide screen controlled by
 * a string flag in shared preferences. Rate, settings and share are throttled through the shared
 * timeStamp. Rate and share turn off app-resume handling for this activity, and onResume turns it
 * back on along with cast discovery.
 */
package com.zenrevo.tvcast.chromecast.screenplayer

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.navigation.NavigationView
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.ActivityHomeBinding
import com.zenrevo.tvcast.chromecast.screenplayer.home.CastManager
import com.zenrevo.tvcast.chromecast.screenplayer.home.ZenreVoActivity
import com.zenrevo.tvcast.chromecast.screenplayer.intro.cast_tv.CastTVGuideActivity
import com.zenrevo.tvcast.chromecast.screenplayer.intro.guide_mirror_tv.TVGuideActivity
import com.zenrevo.tvcast.chromecast.screenplayer.intro.guide_pc.PCGuideActivity
import com.zenrevo.tvcast.chromecast.screenplayer.util.Admob
import com.zenrevo.tvcast.chromecast.screenplayer.util.Ads
import com.zenrevo.tvcast.chromecast.screenplayer.util.currentFrag
import com.zenrevo.tvcast.chromecast.screenplayer.util.logEvent
import com.zenrevo.tvcast.chromecast.screenplayer.util.showRate
import com.vapp.admoblibrary.ads.AppOpenManager
import java.util.Date

class HomeActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException, so
     * drawer and navigation code must run after onCreate.
     */
    lateinit var binding: ActivityHomeBinding
    /**
     * Epoch milliseconds of the last accepted rate, settings or share tap. Starting at 0 means the
     * first such tap always passes the 3000 ms check.
     */
    var timeStamp: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        logEvent(this, "home_screen")
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = "Home"
        // The toolbar's navigation icon opens the drawer from the start edge instead of performing
        // an up navigation.
        toolbar.setNavigationOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
        setSupportActionBar(toolbar)
        val navController = findNavController(R.id.nav_host_fragment)
        // Built from the controller's graph and the drawer layout. The fallback returns false,
        // which reports that an up navigation the controller cannot perform was not handled.
        appBarConfiguration = AppBarConfiguration(
            navController.graph, binding.drawerLayout,
            fallbackOnNavigateUpListener = { false })
        binding.navView.setupWithNavController(navController)
        // This must come after setupWithNavController, because that call installs its own item
        // listener and this replaces it, so every tap is routed through onNavigationItemSelected
        // below.
        binding.navView.setNavigationItemSelectedListener(this)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The drawer is opened first, and the result of the default up handling is still returned
        // to the framework.
        binding.drawerLayout.openDrawer(GravityCompat.START)
        return super.onSupportNavigateUp()
    }

    /**
     * Returns true at once so the tapped item shows as selected, while the real action is
     * deferred. The id, controller and preferences are captured here and used later by the
     * listener when the drawer finishes closing.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        val controller = findNavController(R.id.nav_host_fragment)
        // Holds the first-run flags as strings: "true" once a guide has been shown, and absent or
        // "false" before that.
        val sharedPreferences = getSharedPreferences("com.dktech", MODE_PRIVATE)
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        // The selected action runs once the drawer has finished closing
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

            override fun onDrawerOpened(drawerView: View) {
            }

            override fun onDrawerClosed(drawerView: View) {
                // Removing the listener before anything else keeps it one-shot, even when a branch
                // below returns early. Without this, every later close would replay this tap's
                // action again.
                binding.drawerLayout.removeDrawerListener(this)
                // A return inside these branches only leaves onDrawerClosed. It does not affect
                // the value this method already returned.
                when (id) {
                    R.id.nav_home -> {
                        // Nothing happens when currentFrag already holds the tag for this
                        // destination, so reselecting the current screen does not navigate again.
                        if (currentFrag == "home") return
                        if (isSameItem(id)) return
                        controller.navigate(R.id.action_nav_home)
                    }

                    R.id.nav_cast_web_image -> {
                        if (currentFrag == "webImage") return
                        if (isSameItem(id)) return
                        // The navigation sits inside the callback, so it runs only when
                        // showAdInterCheckTime invokes that lambda.
                        Admob.showAdInterCheckTime(
                            this@HomeActivity, Ads.INTER_HOME
                        ) {
                            // Every drawer destination is reached the same way: first through
                            // R.id.action_nav_home, then by navigating to the destination id.
                            controller.navigate(R.id.action_nav_home)
                            controller.navigate(R.id.nav_cast_web_image)
                        }
                    }

                    R.id.nav_cast_web_video -> {
                        if (currentFrag == "webVideo") return
                        if (isSameItem(id)) return
                        logEvent(
                            this@HomeActivity, "btn_cast_web_video_menu_click"
                        )
                        Admob.showAdInterCheckTime(
                            this@HomeActivity, Ads.INTER_HOME
                        ) {
                            controller.navigate(R.id.action_nav_home)
                            controller.navigate(R.id.nav_cast_web_video)
                        }
                    }

                    R.id.nav_screen_mirroring_pc_phone -> {
                        if (currentFrag == "stream") return
                        if (isSameItem(id)) return
                        logEvent(
                            this@HomeActivity, "btn_mirroringPC_menu_click"
                        )
                        Admob.showAdInterCheckTime(
                            this@HomeActivity, Ads.INTER_HOME
                        ) {
                            // A fresh install has no "first_pc1" key, so getString returns null,
                            // the flag is written as "true" and PCGuideActivity is started. Later
                            // reads return "true" and skip the guide, while navigation runs in
                            // both cases.
                            if (sharedPreferences.getString(
                                    "first_pc1", null
                                ) == "false" || sharedPreferences.getString(
                                    "first_pc1", null
                                ) == null
                            ) {
                                sharedPreferences.edit().putString("first_pc1", "true").apply()
                                val intent1 =
                                    Intent(this@HomeActivity, PCGuideActivity::class.java)
                                startActivity(intent1)
                            }
                            controller.navigate(R.id.action_nav_home)
                            controller.navigate(R.id.nav_screen_mirroring_pc_phone)
                        }
                    }

                    R.id.nav_screen_mirroring_tv -> {
                        logEvent(
                            this@HomeActivity, "btn_mirroringTV_menu_click"
                        )
                        // Unlike the other ad-gated items, this branch has no currentFrag check
                        // and uses Ads.INTER_MIRROR rather than Ads.INTER_HOME.
                        Admob.showAdInterCheckTime(
                            this@HomeActivity, Ads.INTER_MIRROR
                        ) {
                            // ZenreVoActivity is started before the guide, so on a first run
                            // TVGuideActivity is launched second, above it.
                            val intent =
                                Intent(
                                    this@HomeActivity, ZenreVoActivity::class.java
                                )
                            startActivity(intent)
                            if (sharedPreferences.getString(
                                    "first_mirror", null
                                ) == "false" || sharedPreferences.getString(
                                    "first_mirror", null
                                ) == null
                            ) {
                                sharedPreferences.edit().putString("first_mirror", "true").apply()
                                val intent1 =
                                    Intent(this@HomeActivity, TVGuideActivity::class.java)
                                // This extra uses the same key that onNewIntent checks to navigate
                                // to the TV mirroring destination.
                                intent1.putExtra("startMirroring", true)
                                startActivity(intent1)
                            }
                        }
                    }

                    R.id.nav_how_to_use -> {
                        if (currentFrag == "guide") return
                        // The guide item is not ad-gated. It navigates directly, following the
                        // same two-step pattern.
                        controller.navigate(R.id.action_nav_home)
                        controller.navigate(R.id.nav_how_to_use)
                    }

                    R.id.nav_history -> {
                        if (currentFrag == "history") return
                        if (isSameItem(id)) return
                        Admob.showAdInterCheckTime(
                            this@HomeActivity, Ads.INTER_HOME
                        ) {
                            controller.navigate(R.id.action_nav_home)
                            controller.navigate(R.id.nav_history)
                        }
                    }

                    R.id.nav_playlist -> {
                        if (currentFrag == "playlist") return
                        if (isSameItem(id)) return
                        Admob.showAdInterCheckTime(
                            this@HomeActivity, Ads.INTER_HOME
                        ) {
                            controller.navigate(R.id.action_nav_home)
                            controller.navigate(R.id.nav_playlist)
                        }
                    }

                    R.id.nav_bookmarks -> {
                        if (currentFrag == "bookmark") return
                        if (isSameItem(id)) return
                        Admob.showAdInterCheckTime(
                            this@HomeActivity, Ads.INTER_HOME
                        ) {
                            controller.navigate(R.id.action_nav_home)
                            controller.navigate(R.id.nav_bookmarks)
                        }
                    }

                    R.id.nav_recent_media -> {
                        if (currentFrag == "recent") return
                        if (isSameItem(id)) return
                        Admob.showAdInterCheckTime(
                            this@HomeActivity, Ads.INTER_HOME
                        ) {
                            controller.navigate(R.id.action_nav_home)
                            controller.navigate(R.id.nav_recent_media)
                        }
                    }

                    R.id.nav_local_photo -> {
                        if (currentFrag == "photo") return
                        if (isSameItem(id)) return
                        logEvent(
                            this@HomeActivity, "btn_photo_menu_click"
                        )
                        Admob.showAdInterCheckTime(
                            this@HomeActivity, Ads.INTER_HOME
                        ) {
                            // Photo, video and audio all share the "first_cast_tv_1" flag.
                            // CastTVGuideActivity therefore appears on the first of the three to
                            // be opened, and not on the other two.
                            if (sharedPreferences.getString(
                                    "first_cast_tv_1", null
                                ) == "false" || sharedPreferences.getString(
                                    "first_cast_tv_1", null
                                ) == null
                            ) {
                                sharedPreferences.edit().putString("first_cast_tv_1", "true")
                                    .apply()
                                val intent1 =
                                    Intent(
                                        this@HomeActivity, CastTVGuideActivity::class.java
                                    )
                                startActivity(intent1)
                            }
                            controller.navigate(R.id.action_nav_home)
                            controller.navigate(R.id.nav_local_photo)
                        }
                    }

                    R.id.nav_local_video -> {
                        if (currentFrag == "video") return
                        if (isSameItem(id)) return
                        logEvent(
                            this@HomeActivity, "btn_video_menu_click"
                        )
                        Admob.showAdInterCheckTime(
                            this@HomeActivity, Ads.INTER_HOME
                        ) {
                            if (sharedPreferences.getString(
                                    "first_cast_tv_1", null
                                ) == "false" || sharedPreferences.getString(
                                    "first_cast_tv_1", null
                                ) == null
                            ) {
                                sharedPreferences.edit().putString("first_cast_tv_1", "true")
                                    .apply()
                                val intent1 =
                                    Intent(
                                        this@HomeActivity, CastTVGuideActivity::class.java
                                    )
                                startActivity(intent1)
                            }
                            controller.navigate(R.id.action_nav_home)
                            controller.navigate(R.id.nav_local_video)
                        }
                    }

                    R.id.nav_local_audio -> {
                        if (currentFrag == "audio") return
                        if (isSameItem(id)) return
                        logEvent(
                            this@HomeActivity, "btn_audio_menu_click"
                        )
                        Admob.showAdInterCheckTime(
                            this@HomeActivity, Ads.INTER_HOME
                        ) {
                            if (sharedPreferences.getString(
                                    "first_cast_tv_1", null
                                ) == "false" || sharedPreferences.getString(
                                    "first_cast_tv_1", null
                                ) == null
                            ) {
                                sharedPreferences.edit().putString("first_cast_tv_1", "true")
                                    .apply()
                                val intent1 =
                                    Intent(
                                        this@HomeActivity, CastTVGuideActivity::class.java
                                    )
                                startActivity(intent1)
                            }
                            controller.navigate(R.id.action_nav_home)
                            controller.navigate(R.id.nav_local_audio)
                        }
                    }


                    R.id.nav_rate_us -> {
                        // Taps closer than 3000 ms together are dropped. With timeStamp at 10000,
                        // a tap at 12000 gives 2000 and returns, while a tap at 13500 passes and
                        // stores 13500.
                        if (Date().time - timeStamp < 3000) return
                        timeStamp = Date().time
                        // App-resume handling is turned off for this activity before the rating
                        // prompt. onResume turns it back on when the activity is shown again.
                        AppOpenManager.getInstance()
                            .disableAppResumeWithActivity(HomeActivity::class.java)
                        showRate(this@HomeActivity)
                    }

                    R.id.nav_settings -> {
                        if (Date().time - timeStamp < 3000) return
                        timeStamp = Date().time
                        // Settings uses the item id itself as the navigation target, with no ad
                        // and no step through R.id.action_nav_home. It shares the same 3000 ms
                        // throttle.
                        controller.navigate(id)
                    }

                    R.id.nav_share -> {
                        if (Date().time - timeStamp < 3000) return
                        timeStamp = Date().time
                        // This is turned off before the chooser hands control to another app, and
                        // onResume turns it back on when the user returns.
                        AppOpenManager.getInstance()
                            .disableAppResumeWithActivity(HomeActivity::class.java)
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.type = "text/plain"
                        // Add data to the intent, the receiving app will decide
                        // what to do with it.
                        shareIntent.putExtra(
                            Intent.EXTRA_SUBJECT, "Sharing URL"
                        )
                        val androidPackageName = packageName
                        // The shared text is a store listing link built from the running app's
                        // package name, so it stays correct for any build variant.
                        shareIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            "https://play.google.com/store/apps/details?id=$androidPackageName"
                        )
                        // The chooser lets the user pick the target app each time instead of using
                        // a default handler.
                        startActivity(Intent.createChooser(shareIntent, "Share via"))
                    }
                }
            }

            override fun onDrawerStateChanged(newState: Int) {}
        })
        return true
    }

    /**
     * Runs on each return to the activity. It restarts cast discovery and turns app-resume
     * handling back on after rate or share turned it off.
     */
    override fun onResume() {
        super.onResume()
        CastManager.getInstance().setDiscoveryManager()
        AppOpenManager.getInstance().enableAppResumeWithActivity(HomeActivity::class.java)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is inflated before registration, so the R.id.castMenu item already exists when
        // CastManager is given the menu.
        menuInflater.inflate(R.menu.cast_menu, menu)
        CastManager.getInstance().registerForActivity(this, menu, R.id.castMenu)

        return super.onCreateOptionsMenu(menu)
    }

    fun isSameItem(id: Int): Boolean {
        return false
    }

    /**
     * Lets other screens bring this activity back with a request carried in boolean extras. A
     * missing extra reads as false and does nothing.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.getBooleanExtra("startMirroring", false)) {
            val navController = findNavController(R.id.nav_host_fragment)
            navController.navigate(R.id.nav_screen_mirroring_tv)
        }
        // The three checks are independent, so an intent with several flags set performs each of
        // their actions in order.
        if (intent.getBooleanExtra("startMirroringPC", false)) {
            val navController = findNavController(R.id.nav_host_fragment)
            navController.navigate(R.id.nav_screen_mirroring_pc_phone)
        }
        if (intent.getBooleanExtra("startCastToTv", false)) {
            // Cast-to-TV does not navigate. It only opens the drawer so the user can pick an item.
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
    }


}
