/*
 * Shows Instagram pages in a WebView, injects a script that adds a save button to each post, and
 * turns a button press into an image save, a queued download or a URL resolution. onViewCreated
 * sets up the WebView: it exposes this fragment to page script as mJava, reruns feedScript on
 * every resource load, records non-reload navigations as history, and mirrors load progress into
 * the refresh spinner and URL label. When a save button is pressed, the script calls postDetails
 * with twelve strings read from the button's data attributes, and postDetails picks one of three
 * paths based on the media URL. Views are reached through _$_findCachedViewById, whose cache lasts
 * one view lifetime and is emptied in onDestroyView. The permission launcher is registered in the
 * constructor, before the fragment is created.
 */
package com.brametor.videodownloader.ui.fragments;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brametor.videodownloader.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.model.DownloadProgress;
import app.model.History;

import resolver.UrlResolver;

import source.SourceType;

import kotlin.text.StringsKt;

import app.ui.DownloadFragment;
import app.ui.InstagramRefreshCallback;
import app.ui.DownloadActionCallback;
import app.ui.ScriptResultCallback;

import app.files.FileNameUtils;

import app.download.dao.DownloadViewModel;

/**
 * Browses Instagram in a WebView and injects a save button into each post.
 */
public final class InstagramFragment extends DownloadFragment {

    /**
     * Requests WRITE_EXTERNAL_STORAGE when postDetails needs it; the result goes to the
     * InstagramRefreshCallback given at registration in the constructor, not back into
     * postDetails.
     */
    public final ActivityResultLauncher<String> permissionLauncher;

    /**
     * Single shared instance of the empty Companion holder, built with a null marker argument that
     * its constructor ignores.
     */
    public static final Companion Companion = new Companion(null);
    // Injected into every loaded page; adds a save button to each post that reports the post's details to postDetails.
    public final String feedScript = "function insta_feeds() {\n" +
            "    z = document.querySelectorAll(\"._8Rm4L.M9sTE.h0YNM.SgTZ1\");\n" +
            "    z.forEach(function (post) {\n" +
            "        y = post.querySelectorAll(\".wmtNn\");\n" +
            "        var likes = \"\";\n" +
            "        try {\n" +
            "            likes = post.getElementsByClassName(\"EDfFK ygqzn\")[0].innerText;\n" +
            "        } catch (e) { }\n" +
            "        var caption = \"\";\n" +
            "        try {\n" +
            "            caption = post.getElementsByClassName(\"C7I1f X7jCj\")[0].getElementsByTagName(\"span\")[1].innerText;\n" +
            "        } catch (error) { }\n" +
            "        var comments = \"\";\n" +
            "        try {\n" +
            "            comments = post.getElementsByClassName(\"lnrre\")[0].innerText;\n" +
            "        } catch (e) { }\n" +
            "\n" +
            "        var username = \"\";\n" +
            "        try {\n" +
            "            // username = post.getElementsByClassName(\"FPmhX notranslate  nJAzx\")[0].innerText;\n" +
            "            username = post.getElementsByClassName(\"sqdOP yWX7d _8A5w5 ZIAjV\")[0].innerText;\n" +
            "        } catch (error) { }\n" +
            "\n" +
            "        var post_url = \"\";\n" +
            "        try {\n" +
            "            let len = post.getElementsByTagName(\"a\").length;\n" +
            "            post_url = post.getElementsByTagName(\"a\")[len - 1].href;\n" +
            "        } catch (error) { }\n" +
            "\n" +
            "        var post_pic = \"\";\n" +
            "        try {\n" +
            "            if(post.getElementsByTagName(\"ul\").length>0){\n" +
            "            var ul = post.getElementsByTagName(\"ul\");\n" +
            "            var li = ul[0].children[1]\n" +
            "            post_pic = li.getElementsByTagName(\"img\")[0].src\n" +
            "            }else{\n" +
            "            post_pic = post.querySelector('.FFVAD').src;\n" +
            "            }\n" +
            "        } catch (error) { }\n" +
            "\n" +
            "        y.forEach(function (posts) {\n" +
            "            posts.style.display = \"inline-flex\";\n" +
            "            if (posts.childElementCount <= 1) {\n" +
            "                var button = document.createElement(\"button\");\n" +
            "                var image = document.createElement(\"img\");\n" +
            "\n" +
            "\n" +
            "                //Replace 2nd parameter with the path of the image\n" +
            "                image.setAttribute('src', \"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAFwAAABcCAYAAADj79JYAAAAAXNSR0IArs4c6QAACEBJREFUeAHtnU1y2zYUxwFKmekuukF0g8iT7M0sO01a5QRRT1DnBFFPUPkEUU5gpmmny9D7ZiyfoPYN4r1N9P8IQoIoUCIpAqAsYkYGCIJ4Dz8+P3wQojhrWbgYXw16XDwPWDIUgg8ZE+FKRa6lVa6IlynGF5yJG8GDxRPBb3+MTm7UubbE3LciEjA7ZSIJAStkjI+a0kkwdoO64oCLuCd6l224AV6AE+Qn/OEXIdgEgENAcRTEAoLmfdb77Au+U+BfxlehYMk7CJ04IrxFjIg4Z9Hri5efthRq/JQT4ASasYcPbq25HCtyO3A5U1fgrQJvM+j87XAF3gpw8tF99vARFj3ON6z9xyIOWO/9T9EJ+fvGQ+PAv4z//U0wPkXFg8a1dVghLH72wILf30Yn35sU2xjwzKov2uin6wMTC1j7r01ae1BfmdWV5Kt7LPnvccGm9vHRA0u+/jn+Nlm1dr/U3sDJhTAodegupAgjtQufj4COPmn/sJdLISVQwWR/NQ6lBhHfs97bffx6beDHB1sZhVgA+qu60GsBhxuhzvEAh3wK2r5xfeiVfbj0ZccMm24WH2Ge8ZVGZlVvXSXgx+tGTFhT6PhPrxZKA/9r/O3suDrIMiB5KP/jy5SVZUr5cLkmknwtX+1xlQTE96+jF7Myrd4JnPwUTWpQsLK/KqNA2TKYal9ChzhfXjAxQn4Iv/o0f87lccCCkzIz0p3AMSKBZbt8SJDHJO4Y643fRCdx/ow6/md8NbxnSYTj5yrPdQyDuMHay8mu4eJWH05+2y9sPNFk/GwbbAJLT2/6LBi7hqzLg+UOMXKZ6XmmdKGFt8WVvIleFOqYb9CX8bcF8rxZudQneLXNQAotnNaz0dJBvlFtPsa/9Xf/+j38sU0HI3A5Kjn2yc02bNvO8ZF0xeYyRuDy+aP5gi53N4GEsQ9Fs9AN4Jl1h7ur7UoUESBX3GfJmen8BvDOuk2YquehP/nNZOVrwDvrrg626AqyckwYx/nza8Bh3ZN8ge54LwIf8lcvgUvz5+/yBbrj+gRg5cO/x1cjvYYlcJP56wW7dD0CCUsm+pVL4Ni52lm3TqahNDrPNa4p8MydhA3J6KrRCFDnKQcjMjMFjml8qJXpko0TSJZ8M5fic/m18da1rkK4lTxwcdo6LR+RQnArS75B5r/Xhi6PqK2taYry40GfsQ62g9vCWZJyDlTCgcyjFgE/PiQAARKDoybhqPHgLC0cidCRzGMX84wAZMPCY2dhv/20rkJSOuD2Wa9JQKe5GiOunekOrBDoLNwKVnOltFTrETjtqKKPy+BD5qp9eLg88AH8mvbhvYleDuhDaah0vVLLSsqHTGNDXAO/vmdBqG96pDTlMXvQfchEczYD7ciiic/l5ikrOWnDTZsdKc8SdB8yt8JzZeGFDVfaWYDuQ6ZqTmHsALi4o52tJsvOa9Ug9J2wleyVTNsduKyfxuELJdxGDJcVV3kZzApA2pHeVtGJXr+E8qVhq7qlMfC5OrYRY9t1yrkP4DeAYi3wTFAVAQQA6/ThDxUX1jDqmVSRkyv7PXfc6GFmDKwvWADyGCFaCriZYZ2qpdW53H4shvjyQR1VS17Db6ggPYBIE3RgI6AJp+pph436m6hTbtaxvQkqiEnXIPOvlXxl1UbiPVcX+R1IVeuwVZ70ojdG2Kpf1Xuf9ZXZKGX17j9VoMkYVj6gRrUNuoJN+jXZXkNd15mLlMuz6EFjQ6FGs9oG3SFs4hgrmKmFP2HSv6hMW3FboDuGDZwrD5ICz/y47QWk9D76hu4B9h1e9xErI858eDogmqtM27Ev6O5hpyQj5b/paAm8x4LINmi9ftfQPcGmJq9xXQInt4LvrX/WodhOu4LuEfYtZr9m4BIuXztpGzjVbxu6R9jUvDn90cPSwinz5+jFHNEtpV0GW9D9whboLINZnuMacDqJtY9pvpCL46ah+4VNxPhM7ywVww3gvqw8VbGhGal/2IzhGcBcQdbjDeB00peVk+x9Lb0NsNGM86JnAEbgZOWAfkkAfIS60NsBO/Xd0yJuRuBUGOPys6KLXORXhd4O2CmZicl3K2aFwLOtDOeqoI+4LPS2wCavkB9357kVAqeCGNZMETlZYyF5prALeltg0y4yLAJOTG3Q87YCp38N7IxCJbafaOsqbaYVdLzwbKyfpSdJtM5O5/V8T+lJUUep6wNddwe8DHGCgh93l3RRIv1pGPqve4YxTehCYgkZ53g3V6k+rxRwEgjrmqOB70oIP7Yi14A9KtvorS5Fr4S2IFCnoOd1abkHpgqH0sCpUrwIkXyo1060SuPsli2/o0zXoxJw6kQtbbrUdTqAtLjDj3GEZTrJfGNK+3D9Qvr2Ml6iFSPP80sZda1cpSVsfct1FcmVLFxVfMSWfo0fzhvVhU38alm4Ak/xEY1eKm8S1Tmp9N7AqSJ6EyVGMFtfAaoEHmhcepy9q32NACchNMXG+50iJDEheSwhnWFPdq2PVGltLR9uEpB9VwcTAPHJdP7Q8mjOQf66SdjEoDEL14HK3bLJDHkHOIpp3qp1NlaAKwHSt4sp7utTldfy+JxWSLetZ++rv1XgpFw2Zj+Dq8GnjeDJovmMnkHWmchUvQHWgSuFCDy9jBICp8hrQ8d6Cz3mtJXBpkWr9qvYGXAlkOJsRDOB1ePj0upT/xxBhajpzhB1lgpegOuaZR1siFFBCGVO9XMNpWmxLcbNjWkXq0trNunvHbiulPT3DL/Lk4xwA4b40G/0DFHmmV7OnBZ39NU8+W0x+gJTAMBs4RtwXtdWAc8rZzqW7kg+Utv2ayKma9uQ9z8AxTcINEjHEQAAAABJRU5ErkJggg==\");\n" +
            "                image.setAttribute('alt', \"Save Media\");\n" +
            "                image.setAttribute('style', \"width:24px;height:24px;background:transparent;border:transparent\");\n" +
            "                button.setAttribute('style', \"background:transparent;border:transparent\");\n" +
            "\n" +
            "                button.classList += \"Custom Button\";\n" +
            "                button.appendChild(image);\n" +
            "                document.getElementsByClassName(\"wmtNn\")[0].appendChild(button);\n" +
            "                posts.appendChild(button);\n" +
            "\n" +
            "                var image_link = undefined;\n" +
            "                var media_link = undefined;\n" +
            "                var igtv_image_link = undefined;\n" +
            "                var set = new Set();\n" +
            "                var video_set = new Set();\n" +
            "                try {\n" +
            "                    button.parentElement.parentElement.parentElement.parentElement.getElementsByClassName(\"_6CZji\")[0].onclick = function () {\n" +
            "                        try {\n" +
            "                            set.add(event.target.parentElement.parentElement.parentElement.parentElement.getElementsByClassName(\"FFVAD\")[0].currentSrc);\n" +
            "                        } catch (error) { }\n" +
            "                        try {\n" +
            "                            set.add(event.target.parentElement.parentElement.parentElement.parentElement.getElementsByClassName(\"FFVAD\")[1].currentSrc);\n" +
            "                        } catch (error) { }\n" +
            "                        try {\n" +
            "                            set.add(event.target.parentElement.parentElement.parentElement.parentElement.getElementsByClassName(\"FFVAD\")[2].currentSrc);\n" +
            "                        } catch (error) { }\n" +
            "                        temp_set = [...set]\n" +
            "                        var data_imageset = \"\";\n" +
            "                        for (i in temp_set) {\n" +
            "                            data_imageset += temp_set[i];\n" +
            "                            data_imageset += \"\\n\";\n" +
            "                        }\n" +
            "                        button.setAttribute(\"data-imageset\", data_imageset);\n" +
            "\n" +
            "                        // Video List\n" +
            "                        try {\n" +
            "                            video_set.add(post.getElementsByClassName(\"tWeCl\")[0].currentSrc);\n" +
            "                        } catch (error) { }\n" +
            "                        try {\n" +
            "                            video_set.add(post.getElementsByClassName(\"tWeCl\")[1].currentSrc);\n" +
            "                        } catch (error) { }\n" +
            "                        try {\n" +
            "                            video_set.add(post.getElementsByClassName(\"tWeCl\")[2].currentSrc);\n" +
            "                        } catch (error) { }\n" +
            "                        temp_video_set = [...video_set]\n" +
            "                        var data_videoset = \"\";\n" +
            "                        for (i in temp_video_set) {\n" +
            "                            data_videoset += temp_video_set[i];\n" +
            "                            data_videoset += \"\\n\";\n" +
            "                        }\n" +
            "                        button.setAttribute(\"data-videoset\", data_videoset);\n" +
            "                    }\n" +
            "                } catch (error) { }\n" +
            "                try {\n" +
            "                    var multipost = post.getElementsByClassName(\"_6CZji\").length;\n" +
            "                    if (multipost == 0) {\n" +
            "                        button.setAttribute(\"data-multipost\", \"false\");\n" +
            "                    } else {\n" +
            "                        button.setAttribute(\"data-multipost\", \"true\");\n" +
            "                    }\n" +
            "                } catch (error) { }\n" +
            "                // Image\n" +
            "                try {\n" +
            "                    if (media_link == undefined)\n" +
            "                        media_link = post.getElementsByClassName(\"FFVAD\")[0].src;\n" +
            "                        image_link = post.getElementsByClassName(\"FFVAD\")[0].src;\n" +
            "                } catch (error) { }\n" +
            "                // Video\n" +
            "                try {\n" +
            "                    if (media_link == undefined) {\n" +
            "                        media_link = posts.getElementsByTagName(\"video\")[0].src;\n" +
            "                        image_link =posts.querySelectorAll(\".tWeCl\")[0].poster;\n" +
            "                    }\n" +
            "                    // image_link = button.parentElement.parentElement.previousSibling.querySelectorAll(\"._8jZFn\")[0].src;\n" +
            "                } catch (error) { }\n" +
            "                // Video\n" +
            "                try {\n" +
            "                    if (media_link == undefined) {\n" +
            "                        media_link = posts.querySelectorAll(\".tWeCl\")[0].src;\n" +
            "                        image_link = posts.querySelectorAll(\".tWeCl\")[0].poster;\n" +
            "\n" +
            "                    }\n" +
            "                    // image_link = button.parentElement.parentElement.parentElement.previousSibling.getElementsByClassName(\"_8jZFn\")[0].src;\n" +
            "                } catch (e) { }\n" +
            "                // Video attempt 2\n" +
            "                try {\n" +
            "                    if (media_link == undefined) {\n" +
            "                        media_link = posts.querySelectorAll(\".Q9bIO\")[0].src;\n" +
            "                        image_link = posts.querySelectorAll(\".Q9bIO\")[0].poster;\n" +
            "                    }\n" +
            "                    // image_link = button.parentElement.parentElement.parentElement.previousSibling.getElementsByClassName(\"_8jZFn\")[0].src;\n" +
            "                } catch (e) { }\n" +
            "                // Video attempt 2\n" +
            "                try {\n" +
            "                    if (media_link == undefined) {\n" +
            "                        media_link =post.querySelectorAll(\".Q9bIO\")[0].src;\n" +
            "                        image_link = post.querySelectorAll(\".Q9bIO\")[0].poster;\n" +
            "                    }\n" +
            "                    // image_link = button.parentElement.parentElement.previousSibling.querySelectorAll(\"._8jZFn\")[0].src;\n" +
            "                } catch (error) { }\n" +
            "                // Multiple Images\n" +
            "                try {\n" +
            "               \n" +
            "                    if (media_link == undefined)\n" +
            "                       if(posts.getElementsByTagName(\"ul\").length>0){\n" +
            "                       var ul = posts.getElementsByTagName(\"ul\");\n" +
            "                      var li = ul[0].children[1]\n" +
            "                     media_link = li.getElementsByTagName(\"img\")[0].src\n" +
            "                 }else{\n" +
            "                  media_link = posts.querySelector('.FFVAD').src;\n" +
            "                      }\n" +
            "                } catch (e) { }\n" +
            "                \n" +
            "                button.setAttribute(\"data-mediallink\", media_link);\n" +
            "                button.setAttribute(\"data-image_link\", image_link);\n" +
            "                button.setAttribute(\"data-likes\", likes);\n" +
            "                button.setAttribute(\"data-caption\", caption);\n" +
            "                button.setAttribute(\"data-comments\", comments);\n" +
            "                button.setAttribute(\"data-username\", username);\n" +
            "                button.setAttribute(\"data-post_url\", post_url);\n" +
            "                button.setAttribute(\"data-postpic\", post_pic);\n" +
            "                // button.setAttribute(\"data-igtv-thumbnail\", igtv_image_link);\n" +
            "                button.onclick = function () {\n" +
            "                    console.log(\"Media URL : \" + this.getAttribute(\"data-mediallink\"));\n" +
            "                    console.log(\"Image URL : \" + this.getAttribute(\"data-image_link\"));\n" +
            "                    console.log(\"Likes/Views : \" + this.getAttribute(\"data-likes\"));\n" +
            "                    console.log(\"Comments : \" + this.getAttribute(\"data-comments\"));\n" +
            "                    console.log(\"Username : \" + this.getAttribute(\"data-username\"));\n" +
            "                    console.log(\"Post URL : \" + this.getAttribute(\"data-post_url\"));\n" +
            "                    console.log(\"Post-Pic : \" + this.getAttribute(\"data-postpic\"));\n" +
            "                    console.log(\"Multipost : \" + this.getAttribute(\"data-multipost\"));\n" +
            "                    console.log(\"Image List : \" + this.getAttribute(\"data-imageset\"));\n" +
            "                    console.log(\"Video List : \" + this.getAttribute(\"data-videoset\"));\n" +
            "                    // console.log(\"IGTV Thumbnail : \" + this.getAttribute(\"data-igtv-thumbnail\"));\n" +
            "                    var captionsss = \"\";\n" +
            "                    try {\n" +
            "                        try {\n" +
            "                            this.parentElement.parentElement.parentElement.getElementsByClassName(\"_2UvmX\")[0].getElementsByClassName(\"sXUSN\")[0].click();\n" +
            "                        } catch (error) { }\n" +
            "                        let usr = this.parentElement.parentElement.parentElement.getElementsByClassName(\"FPmhX notranslate MBL3Z\")[0].innerText;\n" +
            "                        if (usr == this.getAttribute(\"data-username\"))\n" +
            "                            captionsss = this.parentElement.parentElement.parentElement.getElementsByClassName(\"_8Pl3R\")[0].getElementsByTagName(\"span\")[0].innerText;\n" +
            "                        else\n" +
            "                            captionsss = \"\";\n" +
            "                    } catch (error) { }\n" +
            "                    console.log(\"Description : \" + captionsss);\n" +
            "                    mJava.postDetails(\n" +
            "                        this.getAttribute(\"data-mediallink\"),\n" +
            "                        this.getAttribute(\"data-image_link\"),\n" +
            "                        this.getAttribute(\"data-likes\"),\n" +
            "                        this.getAttribute(\"data-comments\"),\n" +
            "                        this.getAttribute(\"data-username\"),\n" +
            "                        this.getAttribute(\"data-post_url\"),\n" +
            "                        captionsss,\n" +
            "                        this.getAttribute(\"data-postpic\"),\n" +
            "                        this.getAttribute(\"data-multipost\"),\n" +
            "                        this.getAttribute(\"data-imageset\"),\n" +
            "                        this.getAttribute(\"data-videoset\"),\n" +
            "                        this.getAttribute(\"data-postpic\"));\n" +
            "                }\n" +
            "            }\n" +
            "        })\n" +
            "    });\n" +
            "}\n" +
            "\n" +
            "\n" +
            "\n" +
            "function insta_explore_profile() {\n" +
            "    z = document.querySelectorAll(\".M9sTE.h0YNM.SgTZ1\");\n" +
            "    z.forEach(function (post) {\n" +
            "        y = post.querySelectorAll(\".wmtNn\");\n" +
            "        var likes = \"\";\n" +
            "        try {\n" +
            "            likes = post.getElementsByClassName(\"EDfFK ygqzn\")[0].innerText;\n" +
            "        } catch (e) { }\n" +
            "        var caption = \"\";\n" +
            "        try {\n" +
            "            caption = post.getElementsByClassName(\"C7I1f X7jCj\")[0].getElementsByTagName(\"span\")[1].innerText;\n" +
            "        } catch (error) { }\n" +
            "        var comments = \"\";\n" +
            "        try {\n" +
            "            comments = post.getElementsByClassName(\"lnrre\")[0].innerText;\n" +
            "        } catch (e) { }\n" +
            "\n" +
            "        var username = \"\";\n" +
            "        try {\n" +
            "            username = post.getElementsByClassName(\"FPmhX notranslate  nJAzx\")[0].innerText;\n" +
            "        } catch (error) { }\n" +
            "\n" +
            "        var post_url = \"\";\n" +
            "        try {\n" +
            "            let len = post.getElementsByTagName(\"a\").length;\n" +
            "            post_url = post.getElementsByTagName(\"a\")[len - 1].href;\n" +
            "        } catch (error) { }\n" +
            "\n" +
            "        var post_pic = \"\";\n" +
            "        try {\n" +
            "            post_pic = post.getElementsByClassName(\"_6q-tv\")[0].src;\n" +
            "        } catch (error) { }\n" +
            "\n" +
            "        y.forEach(function (posts) {\n" +
            "            posts.style.display = \"inline-flex\";\n" +
            "            if (posts.childElementCount <= 1) {\n" +
            "                var button = document.createElement(\"button\");\n" +
            "                var image = document.createElement(\"img\");\n" +
            "\n" +
            "\n" +
            "                //Replace 2nd parameter with the path of the image\n" +
            "                image.setAttribute('src', \"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAFwAAABcCAYAAADj79JYAAAAAXNSR0IArs4c6QAACEBJREFUeAHtnU1y2zYUxwFKmekuukF0g8iT7M0sO01a5QRRT1DnBFFPUPkEUU5gpmmny9D7ZiyfoPYN4r1N9P8IQoIoUCIpAqAsYkYGCIJ4Dz8+P3wQojhrWbgYXw16XDwPWDIUgg8ZE+FKRa6lVa6IlynGF5yJG8GDxRPBb3+MTm7UubbE3LciEjA7ZSIJAStkjI+a0kkwdoO64oCLuCd6l224AV6AE+Qn/OEXIdgEgENAcRTEAoLmfdb77Au+U+BfxlehYMk7CJ04IrxFjIg4Z9Hri5efthRq/JQT4ASasYcPbq25HCtyO3A5U1fgrQJvM+j87XAF3gpw8tF99vARFj3ON6z9xyIOWO/9T9EJ+fvGQ+PAv4z//U0wPkXFg8a1dVghLH72wILf30Yn35sU2xjwzKov2uin6wMTC1j7r01ae1BfmdWV5Kt7LPnvccGm9vHRA0u+/jn+Nlm1dr/U3sDJhTAodegupAgjtQufj4COPmn/sJdLISVQwWR/NQ6lBhHfs97bffx6beDHB1sZhVgA+qu60GsBhxuhzvEAh3wK2r5xfeiVfbj0ZccMm24WH2Ge8ZVGZlVvXSXgx+tGTFhT6PhPrxZKA/9r/O3suDrIMiB5KP/jy5SVZUr5cLkmknwtX+1xlQTE96+jF7Myrd4JnPwUTWpQsLK/KqNA2TKYal9ChzhfXjAxQn4Iv/o0f87lccCCkzIz0p3AMSKBZbt8SJDHJO4Y643fRCdx/ow6/md8NbxnSYTj5yrPdQyDuMHay8mu4eJWH05+2y9sPNFk/GwbbAJLT2/6LBi7hqzLg+UOMXKZ6XmmdKGFt8WVvIleFOqYb9CX8bcF8rxZudQneLXNQAotnNaz0dJBvlFtPsa/9Xf/+j38sU0HI3A5Kjn2yc02bNvO8ZF0xeYyRuDy+aP5gi53N4GEsQ9Fs9AN4Jl1h7ur7UoUESBX3GfJmen8BvDOuk2YquehP/nNZOVrwDvrrg626AqyckwYx/nza8Bh3ZN8ge54LwIf8lcvgUvz5+/yBbrj+gRg5cO/x1cjvYYlcJP56wW7dD0CCUsm+pVL4Ni52lm3TqahNDrPNa4p8MydhA3J6KrRCFDnKQcjMjMFjml8qJXpko0TSJZ8M5fic/m18da1rkK4lTxwcdo6LR+RQnArS75B5r/Xhi6PqK2taYry40GfsQ62g9vCWZJyDlTCgcyjFgE/PiQAARKDoybhqPHgLC0cidCRzGMX84wAZMPCY2dhv/20rkJSOuD2Wa9JQKe5GiOunekOrBDoLNwKVnOltFTrETjtqKKPy+BD5qp9eLg88AH8mvbhvYleDuhDaah0vVLLSsqHTGNDXAO/vmdBqG96pDTlMXvQfchEczYD7ciiic/l5ikrOWnDTZsdKc8SdB8yt8JzZeGFDVfaWYDuQ6ZqTmHsALi4o52tJsvOa9Ug9J2wleyVTNsduKyfxuELJdxGDJcVV3kZzApA2pHeVtGJXr+E8qVhq7qlMfC5OrYRY9t1yrkP4DeAYi3wTFAVAQQA6/ThDxUX1jDqmVSRkyv7PXfc6GFmDKwvWADyGCFaCriZYZ2qpdW53H4shvjyQR1VS17Db6ggPYBIE3RgI6AJp+pph436m6hTbtaxvQkqiEnXIPOvlXxl1UbiPVcX+R1IVeuwVZ70ojdG2Kpf1Xuf9ZXZKGX17j9VoMkYVj6gRrUNuoJN+jXZXkNd15mLlMuz6EFjQ6FGs9oG3SFs4hgrmKmFP2HSv6hMW3FboDuGDZwrD5ICz/y47QWk9D76hu4B9h1e9xErI858eDogmqtM27Ev6O5hpyQj5b/paAm8x4LINmi9ftfQPcGmJq9xXQInt4LvrX/WodhOu4LuEfYtZr9m4BIuXztpGzjVbxu6R9jUvDn90cPSwinz5+jFHNEtpV0GW9D9whboLINZnuMacDqJtY9pvpCL46ah+4VNxPhM7ywVww3gvqw8VbGhGal/2IzhGcBcQdbjDeB00peVk+x9Lb0NsNGM86JnAEbgZOWAfkkAfIS60NsBO/Xd0yJuRuBUGOPys6KLXORXhd4O2CmZicl3K2aFwLOtDOeqoI+4LPS2wCavkB9357kVAqeCGNZMETlZYyF5prALeltg0y4yLAJOTG3Q87YCp38N7IxCJbafaOsqbaYVdLzwbKyfpSdJtM5O5/V8T+lJUUep6wNddwe8DHGCgh93l3RRIv1pGPqve4YxTehCYgkZ53g3V6k+rxRwEgjrmqOB70oIP7Yi14A9KtvorS5Fr4S2IFCnoOd1abkHpgqH0sCpUrwIkXyo1060SuPsli2/o0zXoxJw6kQtbbrUdTqAtLjDj3GEZTrJfGNK+3D9Qvr2Ml6iFSPP80sZda1cpSVsfct1FcmVLFxVfMSWfo0fzhvVhU38alm4Ak/xEY1eKm8S1Tmp9N7AqSJ6EyVGMFtfAaoEHmhcepy9q32NACchNMXG+50iJDEheSwhnWFPdq2PVGltLR9uEpB9VwcTAPHJdP7Q8mjOQf66SdjEoDEL14HK3bLJDHkHOIpp3qp1NlaAKwHSt4sp7utTldfy+JxWSLetZ++rv1XgpFw2Zj+Dq8GnjeDJovmMnkHWmchUvQHWgSuFCDy9jBICp8hrQ8d6Cz3mtJXBpkWr9qvYGXAlkOJsRDOB1ePj0upT/xxBhajpzhB1lgpegOuaZR1siFFBCGVO9XMNpWmxLcbNjWkXq0trNunvHbiulPT3DL/Lk4xwA4b40G/0DFHmmV7OnBZ39NU8+W0x+gJTAMBs4RtwXtdWAc8rZzqW7kg+Utv2ayKma9uQ9z8AxTcINEjHEQAAAABJRU5ErkJggg==\");\n" +
            "                image.setAttribute('alt', \"Save Media\");\n" +
            "                image.setAttribute('style', \"width:24px;height:24px;background:transparent;border:transparent\");\n" +
            "                button.setAttribute('style', \"background:transparent;border:transparent\");\n" +
            "\n" +
            "                button.classList += \"Custom Button\";\n" +
            "                button.appendChild(image);\n" +
            "                document.getElementsByClassName(\"wmtNn\")[0].appendChild(button);\n" +
            "                posts.appendChild(button);\n" +
            "\n" +
            "                var image_link = undefined;\n" +
            "                var media_link = undefined;\n" +
            "                var igtv_image_link = undefined;\n" +
            "\n" +
            "                var set = new Set();\n" +
            "                var video_set = new Set();\n" +
            "                try {\n" +
            "                    button.parentElement.parentElement.parentElement.parentElement.getElementsByClassName(\"_6CZji\")[0].onclick = function () {\n" +
            "                        // Image List\n" +
            "                        try {\n" +
            "                            set.add(event.target.parentElement.parentElement.parentElement.parentElement.getElementsByClassName(\"FFVAD\")[0].currentSrc);\n" +
            "                        } catch (error) { }\n" +
            "                        try {\n" +
            "                            set.add(event.target.parentElement.parentElement.parentElement.parentElement.getElementsByClassName(\"FFVAD\")[1].currentSrc);\n" +
            "                        } catch (error) { }\n" +
            "                        try {\n" +
            "                            set.add(event.target.parentElement.parentElement.parentElement.parentElement.getElementsByClassName(\"FFVAD\")[2].currentSrc);\n" +
            "                        } catch (error) { }\n" +
            "                        let temp_set = [...set]\n" +
            "                        var data_imageset = \"\";\n" +
            "                        for (i in temp_set) {\n" +
            "                            data_imageset += temp_set[i];\n" +
            "                            data_imageset += \"\\n\";\n" +
            "                        }\n" +
            "                        button.setAttribute(\"data-imageset\", data_imageset);\n" +
            "\n" +
            "                        // Video List\n" +
            "                        try {\n" +
            "                            video_set.add(event.target.parentElement.parentElement.getElementsByClassName(\"tWeCl\")[0].currentSrc);\n" +
            "                        } catch (error) { }\n" +
            "                        try {\n" +
            "                            video_set.add(event.target.parentElement.parentElement.getElementsByClassName(\"tWeCl\")[1].currentSrc);\n" +
            "                        } catch (error) { }\n" +
            "                        try {\n" +
            "                            video_set.add(event.target.parentElement.parentElement.getElementsByClassName(\"tWeCl\")[2].currentSrc);\n" +
            "                        } catch (error) { }\n" +
            "                        temp_video_set = [...video_set]\n" +
            "                        var data_videoset = \"\";\n" +
            "                        for (i in temp_video_set) {\n" +
            "                            data_videoset += temp_video_set[i];\n" +
            "                            data_videoset += \"\\n\";\n" +
            "                        }\n" +
            "                        button.setAttribute(\"data-videoset\", data_videoset);\n" +
            "                    }\n" +
            "                } catch (error) { }\n" +
            "\n" +
            "                // Image\n" +
            "                try {\n" +
            "                    if (media_link == undefined)\n" +
            "                        media_link = button.parentElement.parentElement.parentElement.previousSibling.getElementsByClassName(\"FFVAD\")[0].src;\n" +
            "                    image_link = button.parentElement.parentElement.parentElement.previousSibling.getElementsByClassName(\"FFVAD\")[0].src;\n" +
            "                } catch (error) { }\n" +
            "                // Video\n" +
            "                try {\n" +
            "                    if (media_link == undefined) {\n" +
            "                        media_link = button.parentElement.parentElement.previousSibling.querySelectorAll(\".tWeCl\")[0].src;\n" +
            "                        image_link = button.parentElement.parentElement.previousSibling.querySelectorAll(\".tWeCl\")[0].poster;\n" +
            "                    }\n" +
            "                    // image_link = button.parentElement.parentElement.previousSibling.querySelectorAll(\"._8jZFn\")[0].src;\n" +
            "                } catch (error) { }\n" +
            "\n" +
            "                try {\n" +
            "                    var multipost = button.parentElement.parentElement.parentElement.parentElement.getElementsByClassName(\"_6CZji\").length;\n" +
            "                    if (multipost == 0) {\n" +
            "                        button.setAttribute(\"data-multipost\", \"false\");\n" +
            "                    } else {\n" +
            "                        button.setAttribute(\"data-multipost\", \"true\");\n" +
            "                    }\n" +
            "                } catch (error) { }\n" +
            "\n" +
            "                // Video\n" +
            "                try {\n" +
            "                    if (media_link == undefined) {\n" +
            "                        media_link = button.parentElement.parentElement.parentElement.previousSibling.querySelectorAll(\".tWeCl\")[0].src;\n" +
            "                        image_link = button.parentElement.parentElement.parentElement.previousSibling.querySelectorAll(\".tWeCl\")[0].poster;\n" +
            "                    }\n" +
            "                    // image_link = button.parentElement.parentElement.parentElement.previousSibling.getElementsByClassName(\"_8jZFn\")[0].src;\n" +
            "                } catch (e) { }\n" +
            "                // Video attempt 2\n" +
            "                try {\n" +
            "                    if (media_link == undefined) {\n" +
            "                        media_link = button.parentElement.parentElement.parentElement.previousSibling.querySelectorAll(\".Q9bIO\")[0].src;\n" +
            "                        image_link = button.parentElement.parentElement.parentElement.previousSibling.querySelectorAll(\".Q9bIO\")[0].poster;\n" +
            "                    }\n" +
            "                    // image_link = button.parentElement.parentElement.parentElement.previousSibling.getElementsByClassName(\"_8jZFn\")[0].src;\n" +
            "                } catch (e) { }\n" +
            "                // Video attempt 2\n" +
            "                try {\n" +
            "                    if (media_link == undefined) {\n" +
            "                        media_link = button.parentElement.parentElement.previousSibling.querySelectorAll(\".Q9bIO\")[0].src;\n" +
            "                        image_link = button.parentElement.parentElement.previousSibling.querySelectorAll(\".Q9bIO\")[0].poster;\n" +
            "                    }\n" +
            "                    // image_link = button.parentElement.parentElement.previousSibling.querySelectorAll(\"._8jZFn\")[0].src;\n" +
            "                } catch (error) { }\n" +
            "                // Multiple Images\n" +
            "                try {\n" +
            "                    if (media_link == undefined)\n" +
            "                        var temp = button.parentElement.parentElement.parentElement.previousSibling.getElementsByClassName(\"_-1_m6\");\n" +
            "                    Array.prototype.forEach.call(temp, function (temp1) {\n" +
            "                        media_link = temp1.getElementsByClassName(\"FFVAD\")[0].src;\n" +
            "                    })\n" +
            "                } catch (e) { }\n" +
            "                button.setAttribute(\"data-mediallink\", media_link);\n" +
            "                button.setAttribute(\"data-image_link\", image_link);\n" +
            "                button.setAttribute(\"data-likes\", likes);\n" +
            "                button.setAttribute(\"data-caption\", caption);\n" +
            "                button.setAttribute(\"data-comments\", comments);\n" +
            "                button.setAttribute(\"data-username\", username);\n" +
            "                button.setAttribute(\"data-post_url\", post_url);\n" +
            "                button.setAttribute(\"data-postpic\", post_pic);\n" +
            "                // button.setAttribute(\"data-igtv-thumbnail\", igtv_image_link);\n" +
            "                button.onclick = function () {\n" +
            "                    console.log(\"Media URL : \" + this.getAttribute(\"data-mediallink\"));\n" +
            "                    console.log(\"Image URL : \" + this.getAttribute(\"data-image_link\"));\n" +
            "                    console.log(\"Likes/Views : \" + this.getAttribute(\"data-likes\"));\n" +
            "                    console.log(\"Comments : \" + this.getAttribute(\"data-comments\"));\n" +
            "                    console.log(\"Username : \" + this.getAttribute(\"data-username\"));\n" +
            "                    console.log(\"Post URL : \" + this.getAttribute(\"data-post_url\"));\n" +
            "                    console.log(\"Post-Pic : \" + this.getAttribute(\"data-postpic\"));\n" +
            "                    console.log(\"Multipost : \" + this.getAttribute(\"data-multipost\"));\n" +
            "                    console.log(\"Image List : \" + this.getAttribute(\"data-imageset\"));\n" +
            "                    console.log(\"Video List : \" + this.getAttribute(\"data-videoset\"));\n" +
            "                    // console.log(\"IGTV Thumbnail : \" + this.getAttribute(\"data-igtv-thumbnail\"));\n" +
            "                    var captionsss = \"\";\n" +
            "                    try {\n" +
            "                        try {\n" +
            "                            this.parentElement.parentElement.parentElement.getElementsByClassName(\"_2UvmX\")[0].getElementsByClassName(\"sXUSN\")[0].click();\n" +
            "                        } catch (error) { }\n" +
            "                        captionsss = this.parentElement.parentElement.parentElement.getElementsByClassName(\"C7I1f X7jCj\")[0].getElementsByTagName(\"span\")[0].innerText;\n" +
            "                    } catch (error) { }\n" +
            "                    console.log(\"Description : \" + captionsss);\n" +
            "                    mJava.postDetails(\n" +
            "                        this.getAttribute(\"data-mediallink\"),\n" +
            "                        this.getAttribute(\"data-image_link\"),\n" +
            "                        this.getAttribute(\"data-likes\"),\n" +
            "                        this.getAttribute(\"data-comments\"),\n" +
            "                        this.getAttribute(\"data-username\"),\n" +
            "                        this.getAttribute(\"data-post_url\"),\n" +
            "                        captionsss,\n" +
            "                        this.getAttribute(\"data-postpic\"),\n" +
            "                        this.getAttribute(\"data-multipost\"),\n" +
            "                        this.getAttribute(\"data-imageset\"),\n" +
            "                        this.getAttribute(\"data-videoset\"),\n" +
            "                        this.getAttribute(\"data-postpic\"));\n" +
            "                }\n" +
            "            }\n" +
            "        })\n" +
            "    });\n" +
            "}\n" +
            "insta_feeds();\n" +
            "insta_explore_profile();\n";
    /**
     * View cache keyed by resource id, filled lazily by _$_findCachedViewById and emptied in
     * onDestroyView so it never outlives the view hierarchy it was filled from.
     */
    public Map<Integer, View> _$_findViewCache;

    // Called from the injected script when a post's save button is pressed.
    @JavascriptInterface
    public final void postDetails(String mediaUrl, String thumbnail, String likesOrViews, String comments,
            String userName, String postUrl, String description, String profilePic, String isMulti, String imageSet,
            String videoSet, String postPic) {
        // Arguments arrive by position from the button's attributes; the profilePic and postPic
        // slots both receive data-postpic. isMulti is "true" or "false" depending on whether the
        // post holds an element of class _6CZji. imageSet and videoSet are newline-joined URL
        // lists written only after that element is clicked, so before that click they arrive as
        // null. A value the script never found is usually the text "undefined", because
        // setAttribute turns undefined into that string.
        Log.d("InstagramFragment", "mediaUrl: $mediaUrl " + mediaUrl);
        Log.d("InstagramFragment", "thumbnail: $thumbnail " + thumbnail);
        Log.d("InstagramFragment", "likesOrViews: $likesOrViews " + likesOrViews);
        Log.d("InstagramFragment", "commments: $commments " + comments);
        Log.d("InstagramFragment", "userName: $userName " + userName);
        Log.d("InstagramFragment", "postUrl: $postUrl " + postUrl);
        Log.d("InstagramFragment", "profilePic: $profilePic " + profilePic);
        Log.d("InstagramFragment", "isMulti: $isMulti " + isMulti);
        Log.d("InstagramFragment", "imageSet: $imageSet " + imageSet);
        Log.d("InstagramFragment", "videoSet: $videoSet " + videoSet);
        Log.d("InstagramFragment", "postPic: $postPic " + postPic);
        // Worked case: if every media lookup in the script failed, data-mediallink holds
        // "undefined"; isValidUrl rejects it because it has no scheme, so control falls to the
        // resolver branch below. A null mediaUrl takes the same branch through the explicit null
        // test.
        if (mediaUrl != null && URLUtil.isValidUrl(mediaUrl)) {
            // Case-sensitive substring test with ignoreCase false, and it checks the whole URL
            // including the query. A URL ending in a.jpg?s=1 takes the image branch, while one
            // ending in a.mp4 or A.JPG goes to the download branch.
            if (StringsKt.contains(mediaUrl, ".jpg", false)) {
                // Runtime permissions, and Context.checkSelfPermission itself, exist only from API
                // 23. Below that level the check is skipped and the image is saved directly.
                if (Build.VERSION.SDK_INT >= 23
                        && requireActivity().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                                != PackageManager.PERMISSION_GRANTED) {
                    // Only starts the permission request; this press saves nothing. The null
                    // argument means no launch options.
                    permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE", null);
                } else {
                    // The name is derived from the media URL, so the same URL yields the same name
                    // on both the image and download paths.
                    String fileName = FileNameUtils.generateFileName(mediaUrl);
                    // saveImage is not defined in this class, so it comes from DownloadFragment or
                    // a superclass.
                    saveImage(mediaUrl, fileName);
                }
            } else {
                // Media URLs without ".jpg" become a DownloadProgress record passed to
                // startDownload, instead of being saved inline.
                DownloadProgress item = new DownloadProgress();
                // Throws NullPointerException before any field is set if thumbnail is null. From
                // the injected script it is always a string, possibly "undefined", because
                // data-image_link is always set.
                Objects.requireNonNull(thumbnail);
                item.setFileThumbnail(thumbnail);
                // postUrl from the script is never null, since data-post_url is always set, but it
                // can be empty when the post held no anchor element.
                Objects.requireNonNull(postUrl);
                // The post page URL is kept as the source, separate from the direct media URL set
                // next.
                item.setSource(postUrl);
                item.setUrl(mediaUrl);
                // Tags the record with its source type by setting the field directly; unlike the
                // other values, there is no setter call here.
                item.urlType = SourceType.INSTAGRAM;
                String fileName = FileNameUtils.generateFileName(mediaUrl);
                // The title reuses the generated file name rather than the caption or user name
                // passed in.
                item.setFileTitle(fileName);
                // startDownload is inherited from the fragment's superclass, like saveImage.
                startDownload(item);
            }
        } else {
            // No direct media link in the page; resolve it from the post URL instead.
            showProgress();
            // The resolver gets the page URL and a context. The listener is assigned before
            // execute so it is in place whenever the task delivers a result.
            UrlResolver resolver = new UrlResolver(requireContext(), postUrl);
            // The callback is built with this fragment, the post URL and the script's thumbnail
            // value, which may be "undefined".
            resolver.listener = new DownloadActionCallback(this, postUrl, thumbnail);
            // ResolveTask is an inner class of UrlResolver, hence the resolver.new form. It is
            // built with a null argument and executed with the post URL as its single parameter.
            resolver.new ResolveTask(null).execute(new String[]{postUrl});
        }
    }

    /**
     * registerForActivityResult must run before the fragment is created, or it throws
     * IllegalStateException, so it is called during construction rather than from postDetails. The
     * same callback class with a second argument of 1 is the swipe-refresh listener in
     * onViewCreated.
     */
    public InstagramFragment() {
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(), new InstagramRefreshCallback(this, 0));
        // Starts empty; entries appear only after the view exists and a lookup succeeds.
        this._$_findViewCache = new LinkedHashMap<>();
    }

    /**
     * Empties the whole cache; called from onDestroyView so views of a destroyed hierarchy are not
     * handed out later.
     */
    @Override
    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // Example: the first call for R.id.webBrowser misses the map, finds the view under
        // getView() and stores it; later calls return it straight from the map without searching
        // the hierarchy.
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(i);
        if (view == null) {
            // getView() is null before onCreateView returns and after the view is destroyed; the
            // method then returns null and caches nothing.
            View rootView = getView();
            if (rootView != null) {
                View findViewById = rootView.findViewById(i);
                if (findViewById != null) {
                    // Only non-null results are stored, so an id missing from the layout is
                    // searched again on every call instead of being remembered as absent.
                    map.put(i, findViewById);
                    view = findViewById;
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    /**
     * Callable from page script as mJava.htmlChange(); it reinjects feedScript the same way
     * onLoadResource does.
     */
    @JavascriptInterface
    public final void htmlChange() {
        // The lookup goes through getView(), so it finds the WebView only while the fragment's
        // view hierarchy exists.
        WebView webView = (WebView) _$_findCachedViewById(R.id.webBrowser);
        // Bridge methods run on a WebView thread; the script runs on the main thread.
        webView.post(() -> webView.evaluateJavascript(this.feedScript, ScriptResultCallback.INSTANCE));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.browser_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        // The cache is cleared after the superclass finishes, so a view created later by
        // onCreateView is looked up afresh.
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    /**
     * Suppresses lint warnings for enabling JavaScript and for exposing this fragment to page
     * script. On API 17 and later only annotated methods are reachable from page script, which
     * here means postDetails and htmlChange. The name mJava must match the name the injected
     * button handler calls. Every cached lookup below succeeds because getView() already returns
     * the inflated layout when onViewCreated runs. The layout's download button is hidden.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ((FloatingActionButton) _$_findCachedViewById(R.id.btnDownload)).setVisibility(View.GONE);
        ((WebView) _$_findCachedViewById(R.id.webBrowser)).getSettings().setJavaScriptEnabled(true);
        ((WebView) _$_findCachedViewById(R.id.webBrowser)).addJavascriptInterface(this, "mJava");
        ((WebView) _$_findCachedViewById(R.id.webBrowser)).setWebViewClient(new WebViewClient() {
            // Called on each navigation; isReload is true for reloads, so reloading a page adds no
            // extra history entry.
            @Override
            public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
                if (!isReload) {
                    DownloadViewModel viewModel = InstagramFragment.this.getViewModel();
                    String title = webView.getTitle();
                    // getTitle() can be null while a page is still loading; requireNonNull then
                    // throws NullPointerException and no entry is inserted.
                    Objects.requireNonNull(title);
                    // The history row holds the page title and URL, tagged INSTAGRAM, with fixed
                    // values for the remaining fields, and is stored through the inherited view
                    // model.
                    viewModel.insert(new History(0, title, url, SourceType.INSTAGRAM, 0L, 16));
                }
            }

            // Each run of feedScript defines and calls two functions that scan post containers
            // with two different selectors. Each scan gathers likes, caption, comments, user name,
            // the last anchor's href and a picture, with empty strings as defaults when a lookup
            // throws. For the media link, a chain of try blocks is run, and the first lookup that
            // sets media_link wins, since later steps check for undefined. The values are stored
            // as data attributes on a new button whose click calls mJava.postDetails.
            @Override
            public void onLoadResource(WebView webView, String url) {
                // Runs for every resource the page loads, so the script is reinjected many times
                // per page. Repeat runs add no second button because an action bar that already
                // has more than one child is skipped. WebViewClient callbacks run on the main
                // thread, which evaluateJavascript requires, so no post() is needed here, unlike
                // in htmlChange.
                webView.evaluateJavascript(InstagramFragment.this.feedScript, ScriptResultCallback.INSTANCE);
                super.onLoadResource(webView, url);
            }

            // Adds nothing to the default behaviour; injection does not wait for page completion
            // because onLoadResource already reruns the script as content arrives.
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }
        });
        ((WebView) _$_findCachedViewById(R.id.webBrowser)).setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // Skips the update when the lookup returns null, as it does after the view is
                // destroyed and the cache is cleared. Progress runs from 0 to 100: at 98 the
                // spinner shows, at 99 or 100 it stops, and the URL label shows the WebView's
                // current URL.
                if (((SwipeRefreshLayout) InstagramFragment.this._$_findCachedViewById(R.id.swapToRefresh)) != null) {
                    ((SwipeRefreshLayout) InstagramFragment.this._$_findCachedViewById(R.id.swapToRefresh)).setRefreshing(newProgress < 99);
                    ((TextView) InstagramFragment.this._$_findCachedViewById(R.id.tvURL)).setText(webView.getUrl());
                }
            }
        });
        ((SwipeRefreshLayout) _$_findCachedViewById(R.id.swapToRefresh)).setOnRefreshListener(new InstagramRefreshCallback(this, 1));
        // The start page comes from the fragment arguments under "source_url".
        WebView webView = (WebView) _$_findCachedViewById(R.id.webBrowser);
        // requireArguments() throws IllegalStateException when the fragment was created without
        // arguments.
        String sourceUrl = requireArguments().getString("source_url");
        // Throws NullPointerException when the arguments lack "source_url", before anything is
        // loaded.
        Objects.requireNonNull(sourceUrl);
        webView.loadUrl(sourceUrl);
    }

    /**
     * Holds no members; it exists only to be referenced through the static Companion field.
     */
    public static final class Companion {
        /**
         * The marker argument is ignored; the only construction shown passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
