/*
 * Holds the first-launch notice text in a public, mutable field with a fixed default value.
 */
package com.obtarel.qhimserver.welcome.bean;

/**
 * 首次启动提示框的文字。DialogUtils 给第 72–77 个字（《用户协议》）和第 79–83 个字（《隐私政策）
 * 加点击，改这段文字时要保持这两个位置。
 */
public class AgreementBean {

    public String welcomeStr = "欢迎使用本应用！我们非常重视你的个人信息和隐私保护。在你使用前，请务必仔细阅读并充分理解相关条款，了解我们如何收集、使用和保护你的信息。你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始使用我们的服务。";
}
